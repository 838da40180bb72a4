// Stand-in for the payment SDK: a session request that carries an order.
package com.adyen.checkout.sessions.core.internal.data.model

import checkout.json.ModelJsonAdapter
import com.adyen.checkout.components.core.OrderRequest
import model.JsonModel
import model.serializerOf

data class SessionCancelOrderRequest(val sessionData: String, val order: OrderRequest?) : JsonModel {
    companion object {
        @JvmField
        val SERIALIZER = serializerOf<SessionCancelOrderRequest>(ModelJsonAdapter(8))
    }
}
