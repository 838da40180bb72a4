// Stand-in for the payment SDK's PaymentMethod model, read from its JSON.
package com.adyen.checkout.components.core

import org.json.JSONObject

data class PaymentMethod(var type: String? = null, var name: String? = null) {
    companion object {
        @JvmField
        val SERIALIZER = Serializer()
    }

    class Serializer {
        fun deserialize(json: JSONObject) = PaymentMethod(json.optString("type").ifEmpty { null }, json.optString("name").ifEmpty { null })
    }
}
