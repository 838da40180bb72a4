// Stand-in for the payment SDK's SubmitFingerprintRequest: the encoded fingerprint and the payment data.
package com.adyen.checkout.adyen3ds2.internal.data.model

import model.JsonModel
import model.ModelSerializer
import org.json.JSONObject

class SubmitFingerprintRequest(val fingerprintResult: String, val paymentData: String) : JsonModel {
    companion object {
        @JvmField
        val SERIALIZER = object : ModelSerializer<SubmitFingerprintRequest> {
            override fun fromJson(jsonObject: JSONObject) =
                SubmitFingerprintRequest(jsonObject.getString("fingerprintResult"), jsonObject.getString("paymentData"))

            override fun toJson(model: SubmitFingerprintRequest): JSONObject =
                JSONObject().put("fingerprintResult", model.fingerprintResult).put("paymentData", model.paymentData)
        }
    }
}
