// Stand-in for the payment SDK: the details of a Twint payment.
package com.adyen.checkout.components.core.paymentmethod

import checkout.json.ModelJsonAdapter
import model.JsonModel
import model.serializerOf

data class TwintPaymentMethod(
    val type: String?,
    val checkoutAttemptId: String?,
    val sdkData: String?,
    val subtype: String?,
    val storedPaymentMethodId: String?,
) : JsonModel {
    companion object {
        @JvmField
        val SERIALIZER = serializerOf<TwintPaymentMethod>(ModelJsonAdapter(13))
    }
}
