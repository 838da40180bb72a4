// Stand-in for the payment SDK's analytics log event, with the SDK's own serializer.
package com.adyen.checkout.components.core.internal.data.model

import model.JsonModel
import model.ModelSerializer
import org.json.JSONObject
import util.JsonFields

data class AnalyticsTrackLog(val id: String?, val type: String?, val message: String?) : JsonModel {
    companion object {
        @JvmField val SERIALIZER = object : ModelSerializer<AnalyticsTrackLog> {
            override fun fromJson(jsonObject: JSONObject) = AnalyticsTrackLog(
                JsonFields.stringOrNull("id", jsonObject), JsonFields.stringOrNull("type", jsonObject),
                JsonFields.stringOrNull("message", jsonObject),
            )

            override fun toJson(model: AnalyticsTrackLog): JSONObject =
                JSONObject().putOpt("id", model.id).putOpt("type", model.type).putOpt("message", model.message)
        }
    }
}
