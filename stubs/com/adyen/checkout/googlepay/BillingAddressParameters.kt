// Stand-in for the payment SDK's Google Pay billing address parameters, with the SDK's own serializer.
package com.adyen.checkout.googlepay

import model.JsonModel
import model.ModelSerializer
import org.json.JSONObject
import util.JsonFields

data class BillingAddressParameters(val format: String?, val phoneNumberRequired: Boolean = false) : JsonModel {
    companion object {
        @JvmField val SERIALIZER = object : ModelSerializer<BillingAddressParameters> {
            override fun fromJson(jsonObject: JSONObject) = BillingAddressParameters(
                JsonFields.stringOrNull("format", jsonObject), jsonObject.optBoolean("phoneNumberRequired"),
            )

            override fun toJson(model: BillingAddressParameters): JSONObject =
                JSONObject().putOpt("format", model.format).put("phoneNumberRequired", model.phoneNumberRequired)
        }
    }
}
