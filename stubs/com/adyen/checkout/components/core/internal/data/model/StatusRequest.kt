// Stand-in for the payment SDK's StatusRequest: the payment data whose status is asked for.
package com.adyen.checkout.components.core.internal.data.model

import model.JsonModel
import model.ModelSerializer
import org.json.JSONObject

class StatusRequest(val paymentData: String?) : JsonModel {
    companion object {
        @JvmField
        val SERIALIZER = object : ModelSerializer<StatusRequest> {
            override fun fromJson(jsonObject: JSONObject) = StatusRequest(jsonObject.optString("paymentData").ifEmpty { null })

            override fun toJson(model: StatusRequest): JSONObject = JSONObject().putOpt("paymentData", model.paymentData)
        }
    }
}
