// Stand-in for the payment SDK: the order a session payment belongs to, with its own serializer.
package com.adyen.checkout.components.core

import model.JsonModel
import model.ModelSerializer
import org.json.JSONObject
import util.JsonFields

data class OrderRequest(val reference: String?, val orderData: String?) : JsonModel {
    companion object {
        @JvmField
        val SERIALIZER = object : ModelSerializer<OrderRequest> {
            override fun fromJson(jsonObject: JSONObject) =
                OrderRequest(JsonFields.optString("reference", jsonObject), JsonFields.optString("orderData", jsonObject))

            override fun toJson(model: OrderRequest): JSONObject =
                JSONObject().putOpt("reference", model.reference).putOpt("orderData", model.orderData)
        }
    }
}
