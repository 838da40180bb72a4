// Stand-in for the payment SDK's AnalyticsSetupResponse model; its JSON serializer is app.checkout.util.CheckoutSupport.
package com.adyen.checkout.components.core.internal.data.model

import app.checkout.util.CheckoutSupport
import model.JsonModel
import model.serializerOf

data class AnalyticsSetupResponse(
    val checkoutAttemptId: String?
) : JsonModel {
    companion object {
        @JvmField
        val SERIALIZER = serializerOf<AnalyticsSetupResponse>(CheckoutSupport(4))
    }
}
