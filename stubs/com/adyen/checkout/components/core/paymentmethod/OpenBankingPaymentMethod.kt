// Stand-in for the payment SDK's open banking payment method details.
package com.adyen.checkout.components.core.paymentmethod

import app.payment.serializer.PaymentModelAdapter
import model.JsonModel
import model.serializerOf

data class OpenBankingPaymentMethod(val type: String?, val checkoutAttemptId: String?, val sdkData: String?, val issuer: String?) : JsonModel {
    companion object { @JvmField val SERIALIZER = serializerOf<OpenBankingPaymentMethod>(PaymentModelAdapter(12, 0)) }
}
