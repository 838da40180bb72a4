// Stand-in for the payment SDK's Action: the step the server asks for, read by its "type".
package com.adyen.checkout.components.core.action

import model.JsonModel
import model.ModelSerializer
import org.json.JSONObject

open class Action(val type: String?, val paymentData: String?) : JsonModel {
    companion object {
        @JvmField
        val SERIALIZER = object : ModelSerializer<Action> {
            override fun fromJson(jsonObject: JSONObject): Action {
                val type = jsonObject.optString("type").ifEmpty { null }
                val paymentData = jsonObject.optString("paymentData").ifEmpty { null }
                // Only redirect and threeDS2 get their own class here; any other type, even those
                // the SDK reads into a subclass, becomes a plain Action.
                return when (type) {
                    RedirectAction.ACTION_TYPE -> RedirectAction(paymentData, jsonObject.optString("url").ifEmpty { null })
                    Threeds2Action.ACTION_TYPE -> Threeds2Action(paymentData, jsonObject.optString("token").ifEmpty { null })
                    else -> Action(type, paymentData)
                }
            }

            override fun toJson(model: Action): JSONObject {
                val json = JSONObject().putOpt("type", model.type).putOpt("paymentData", model.paymentData)
                when (model) {
                    is RedirectAction -> json.putOpt("url", model.url)
                    is Threeds2Action -> json.putOpt("token", model.token)
                }
                return json
            }
        }
    }
}
