// Stand-in for the payment SDK's OnlineBankingCZPaymentMethod model; its JSON serializer is app.checkout.util.CheckoutSupport.
package com.adyen.checkout.components.core.paymentmethod

import app.checkout.util.CheckoutSupport
import model.serializerOf

data class OnlineBankingCZPaymentMethod(
    override val type: String?,
    override val checkoutAttemptId: String?,
    override val sdkData: String?,
    val issuer: String?
) : PaymentMethodDetails() {
    companion object {
        @JvmField
        val SERIALIZER = serializerOf<OnlineBankingCZPaymentMethod>(CheckoutSupport(12))
    }
}
