// Stand-in for the payment SDK's SessionBalanceRequest model; its JSON serializer is app.checkout.util.CheckoutSupport.
package com.adyen.checkout.sessions.core.internal.data.model

import app.checkout.util.CheckoutSupport
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.paymentmethod.PaymentMethodDetails
import model.JsonModel
import model.serializerOf

data class SessionBalanceRequest(
    val sessionData: String,
    val paymentMethod: PaymentMethodDetails?,
    val amount: Amount?
) : JsonModel {
    companion object {
        @JvmField
        val SERIALIZER = serializerOf<SessionBalanceRequest>(CheckoutSupport(8))
    }
}
