// Stand-in for the payment SDK's SubmitFingerprintResponse: its type, and the details or the next action.
package com.adyen.checkout.adyen3ds2.internal.data.model

import com.adyen.checkout.components.core.action.Action
import model.JsonModel
import model.ModelSerializer
import org.json.JSONObject

class SubmitFingerprintResponse(val type: String?, val action: Action?, val details: String?) : JsonModel {
    override fun toString() = "SubmitFingerprintResponse(type=$type, action=${action?.type}, details=$details)"

    companion object {
        @JvmField
        val SERIALIZER = object : ModelSerializer<SubmitFingerprintResponse> {
            override fun fromJson(jsonObject: JSONObject) = SubmitFingerprintResponse(
                jsonObject.optString("type").ifEmpty { null },
                jsonObject.optJSONObject("action")?.let(Action.SERIALIZER::fromJson),
                jsonObject.optJSONObject("details")?.toString(),
            )

            override fun toJson(model: SubmitFingerprintResponse): JSONObject = JSONObject().putOpt("type", model.type)
                .putOpt("action", model.action?.let(Action.SERIALIZER::toJson))
                .putOpt("details", model.details?.let(::JSONObject))
        }
    }
}
