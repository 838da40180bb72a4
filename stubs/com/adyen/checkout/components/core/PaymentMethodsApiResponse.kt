// Stand-in for the payment SDK's payment methods response.
package com.adyen.checkout.components.core

import org.json.JSONArray
import org.json.JSONObject

/** The payment methods a shopper may pay with, the stored ones apart; a list is null when absent. */
data class PaymentMethodsApiResponse(
    val storedPaymentMethods: List<StoredPaymentMethod>? = null,
    val paymentMethods: List<PaymentMethod>? = null,
) {
    companion object {
        @JvmField
        val SERIALIZER = Serializer
    }

    object Serializer {
        /** Reads the response from JSON. */
        fun g(json: JSONObject) = PaymentMethodsApiResponse(
            json.optJSONArray("storedPaymentMethods")?.map(StoredPaymentMethod.SERIALIZER::deserialize),
            json.optJSONArray("paymentMethods")?.map(PaymentMethod.SERIALIZER::deserialize),
        )

        private fun <T> JSONArray.map(read: (JSONObject) -> T) = List(length()) { read(getJSONObject(it)) }
    }
}
