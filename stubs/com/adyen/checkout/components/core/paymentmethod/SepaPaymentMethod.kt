// Stand-in for the payment SDK's SepaPaymentMethod model; its JSON serializer is app.checkout.util.CheckoutSupport.
package com.adyen.checkout.components.core.paymentmethod

import app.checkout.util.CheckoutSupport
import model.serializerOf

data class SepaPaymentMethod(
    override val type: String?,
    override val checkoutAttemptId: String?,
    override val sdkData: String?,
    val ownerName: String?,
    val iban: String?
) : PaymentMethodDetails() {
    companion object {
        @JvmField
        val SERIALIZER = serializerOf<SepaPaymentMethod>(CheckoutSupport(13))
    }
}
