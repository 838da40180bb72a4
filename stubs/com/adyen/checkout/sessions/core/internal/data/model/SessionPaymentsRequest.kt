// Stand-in for the payment SDK's SessionPaymentsRequest model; its JSON serializer is app.checkout.util.CheckoutSupport.
package com.adyen.checkout.sessions.core.internal.data.model

import app.checkout.util.CheckoutSupport
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.paymentmethod.PaymentMethodDetails
import model.JsonModel
import model.serializerOf

data class SessionPaymentsRequest(
    val sessionData: String,
    val paymentComponentData: PaymentComponentData<out PaymentMethodDetails>
) : JsonModel {
    companion object {
        @JvmField
        val SERIALIZER = serializerOf<SessionPaymentsRequest>(CheckoutSupport(9))
    }
}
