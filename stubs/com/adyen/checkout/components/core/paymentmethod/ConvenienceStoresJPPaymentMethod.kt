// Stand-in for the payment SDK's ConvenienceStoresJPPaymentMethod model; its JSON serializer is app.checkout.util.CheckoutSupport.
package com.adyen.checkout.components.core.paymentmethod

import app.checkout.util.CheckoutSupport
import model.serializerOf

data class ConvenienceStoresJPPaymentMethod(
    override val type: String?,
    override val checkoutAttemptId: String?,
    override val sdkData: String?,
    val firstName: String?,
    val lastName: String?,
    val telephoneNumber: String?,
    val shopperEmail: String?
) : PaymentMethodDetails() {
    companion object {
        @JvmField
        val SERIALIZER = serializerOf<ConvenienceStoresJPPaymentMethod>(CheckoutSupport(11))
    }
}
