// Stand-in for the payment SDK's generic payment method details.
package com.adyen.checkout.components.core.paymentmethod

import app.payment.serializer.PaymentModelAdapter
import model.JsonModel
import model.serializerOf

data class GenericPaymentMethod(val type: String?, val checkoutAttemptId: String?, val sdkData: String?, val subtype: String?) : JsonModel {
    companion object { @JvmField val SERIALIZER = serializerOf<GenericPaymentMethod>(PaymentModelAdapter(11, 0)) }
}
