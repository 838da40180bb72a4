// Stand-in for the payment SDK's ActionComponentData: the details an action gives back.
package com.adyen.checkout.components.core

import app.payment.serializer.PaymentModelAdapter
import model.JsonModel
import model.serializerOf
import org.json.JSONObject

data class ActionComponentData(var paymentData: String? = null, var details: JSONObject? = null) : JsonModel {
    companion object { @JvmField val SERIALIZER = serializerOf<ActionComponentData>(PaymentModelAdapter(27, 0)) }
}
