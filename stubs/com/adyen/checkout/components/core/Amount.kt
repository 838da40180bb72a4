// Stand-in for the payment SDK's amount of money, with the SDK's own serializer.
package com.adyen.checkout.components.core

import model.JsonModel
import model.ModelSerializer
import org.json.JSONObject
import util.JsonFields

data class Amount(val currency: String?, val value: Long) : JsonModel {
    companion object {
        @JvmField val SERIALIZER = object : ModelSerializer<Amount> {
            override fun fromJson(jsonObject: JSONObject) =
                Amount(JsonFields.stringOrNull("currency", jsonObject), jsonObject.optLong("value"))

            override fun toJson(model: Amount): JSONObject = JSONObject().putOpt("currency", model.currency).put("value", model.value)
        }
    }
}
