// Stand-in for the payment SDK's PaymentMethodDetails model: its serializer picks the model by type.
package com.adyen.checkout.components.core.paymentmethod

import model.JsonModel
import model.ModelSerializer
import model.serializerOf
import org.json.JSONException
import org.json.JSONObject

abstract class PaymentMethodDetails : JsonModel {
    abstract val type: String?
    abstract val checkoutAttemptId: String?
    abstract val sdkData: String?

    companion object {
        // This stub's serializer knows only these four type strings and throws JSONException for
        // any other, while the payment SDK maps many more payment method types.
        private fun serializerFor(type: String?) = serializerOf<PaymentMethodDetails>(when (type) {
            "econtext_stores", "econtext_seven_eleven" -> ConvenienceStoresJPPaymentMethod.SERIALIZER
            "onlineBanking_CZ" -> OnlineBankingCZPaymentMethod.SERIALIZER
            "sepadirectdebit" -> SepaPaymentMethod.SERIALIZER
            else -> throw JSONException("Unknown payment method type: $type")
        })

        @JvmField
        val SERIALIZER = object : ModelSerializer<PaymentMethodDetails> {
            override fun fromJson(jsonObject: JSONObject) = serializerFor(jsonObject.optString("type")).fromJson(jsonObject)
            override fun toJson(model: PaymentMethodDetails) = serializerFor(model.type).toJson(model)
        }
    }
}
