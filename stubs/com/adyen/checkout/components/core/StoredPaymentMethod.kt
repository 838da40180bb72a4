// Stand-in for the payment SDK's StoredPaymentMethod model, read from its JSON.
package com.adyen.checkout.components.core

import org.json.JSONObject

data class StoredPaymentMethod(var type: String? = null, var id: String? = null, var name: String? = null) {
    companion object {
        @JvmField
        val SERIALIZER = Serializer()
    }

    class Serializer {
        fun deserialize(json: JSONObject) = StoredPaymentMethod(
            json.optString("type").ifEmpty { null }, json.optString("id").ifEmpty { null }, json.optString("name").ifEmpty { null }
        )
    }
}
