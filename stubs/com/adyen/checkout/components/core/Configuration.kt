// Stand-in for the payment SDK's Configuration model; its JSON serializer is app.checkout.util.CheckoutSupport.
package com.adyen.checkout.components.core

import app.checkout.util.CheckoutSupport
import model.JsonModel
import model.serializerOf

data class Configuration(
    val merchantId: String?,
    val gatewayMerchantId: String?,
    val intent: String?,
    val koreanAuthenticationRequired: String?,
    val clientId: String?,
    val scopeId: String?
) : JsonModel {
    companion object {
        @JvmField
        val SERIALIZER = serializerOf<Configuration>(CheckoutSupport(28))
    }
}
