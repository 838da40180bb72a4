// Stand-in for the payment SDK's session setup response.
package com.adyen.checkout.sessions.core

import app.payment.serializer.PaymentModelAdapter
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import model.JsonModel
import model.serializerOf

data class SessionSetupResponse(
    val id: String, val sessionData: String, val amount: Amount?, val expiresAt: String,
    val paymentMethodsApiResponse: PaymentMethodsApiResponse?, val returnUrl: String?,
    val configuration: SessionSetupConfiguration?, val shopperLocale: String?,
) : JsonModel {
    companion object { @JvmField val SERIALIZER = serializerOf<SessionSetupResponse>(PaymentModelAdapter(2, 0)) }
}
