// Stand-in for the payment SDK's StatusResponse model; its JSON serializer is app.checkout.util.CheckoutSupport.
package com.adyen.checkout.components.core.internal.data.model

import app.checkout.util.CheckoutSupport
import model.JsonModel
import model.serializerOf

data class StatusResponse(
    val type: String?,
    val payload: String?,
    val resultCode: String?
) : JsonModel {
    companion object {
        @JvmField
        val SERIALIZER = serializerOf<StatusResponse>(CheckoutSupport(5))
    }
}
