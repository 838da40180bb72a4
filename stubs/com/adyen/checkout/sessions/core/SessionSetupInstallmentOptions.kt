// Stand-in for the payment SDK: the installment plans offered for one card type, with its own serializer.
package com.adyen.checkout.sessions.core

import model.JsonModel
import model.ModelSerializer
import org.json.JSONObject
import util.JsonArrays
import util.JsonFields

data class SessionSetupInstallmentOptions(val plans: List<String>?) : JsonModel {
    companion object {
        @JvmField
        val SERIALIZER = object : ModelSerializer<SessionSetupInstallmentOptions> {
            override fun fromJson(jsonObject: JSONObject) =
                SessionSetupInstallmentOptions(JsonFields.optStringList("plans", jsonObject))

            override fun toJson(model: SessionSetupInstallmentOptions): JSONObject =
                JSONObject().putOpt("plans", JsonArrays.toJsonArray(model.plans))
        }
    }
}
