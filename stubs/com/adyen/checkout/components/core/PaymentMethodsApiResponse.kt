// Stand-in for the payment SDK's payment methods response.
package com.adyen.checkout.components.core

import model.JsonModel
import model.ModelSerializer
import org.json.JSONArray
import org.json.JSONObject

/** The payment methods a shopper may pay with, the stored ones apart; a list is null when absent. */
data class PaymentMethodsApiResponse(
    val storedPaymentMethods: List<StoredPaymentMethod>? = null,
    val paymentMethods: List<PaymentMethod>? = null,
) : JsonModel {
    companion object {
        @JvmField
        val SERIALIZER = Serializer
    }

    /** Reads and writes each method by its type, id and name. */
    object Serializer : ModelSerializer<PaymentMethodsApiResponse> {
        /** Reads the response from JSON. */
        fun g(json: JSONObject) = fromJson(json)

        override fun fromJson(jsonObject: JSONObject) = PaymentMethodsApiResponse(
            jsonObject.optJSONArray("storedPaymentMethods")?.map(StoredPaymentMethod.SERIALIZER::deserialize),
            jsonObject.optJSONArray("paymentMethods")?.map(PaymentMethod.SERIALIZER::deserialize),
        )

        override fun toJson(model: PaymentMethodsApiResponse): JSONObject = JSONObject()
            .putOpt("storedPaymentMethods", model.storedPaymentMethods?.let { list ->
                JSONArray(list.map { JSONObject().putOpt("type", it.type).putOpt("id", it.id).putOpt("name", it.name) })
            })
            .putOpt("paymentMethods", model.paymentMethods?.let { list ->
                JSONArray(list.map { JSONObject().putOpt("type", it.type).putOpt("name", it.name) })
            })

        private fun <T> JSONArray.map(read: (JSONObject) -> T) = List(length()) { read(getJSONObject(it)) }
    }
}
