// Stand-in for the payment SDK's session details request.
package com.adyen.checkout.sessions.core.internal.data.model

import app.payment.serializer.PaymentModelAdapter
import model.JsonModel
import model.serializerOf
import org.json.JSONObject

data class SessionDetailsRequest(val sessionData: String, val paymentData: String?, val details: JSONObject?) : JsonModel {
    companion object { @JvmField val SERIALIZER = serializerOf<SessionDetailsRequest>(PaymentModelAdapter(8, 0)) }
}
