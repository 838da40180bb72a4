// Stand-in for the payment SDK: the software that makes a Google Pay request.
package com.adyen.checkout.googlepay

import checkout.json.ModelJsonAdapter
import model.JsonModel
import model.serializerOf

data class SoftwareInfo(val id: String, val version: String) : JsonModel {
    companion object {
        @JvmField
        val SERIALIZER = serializerOf<SoftwareInfo>(ModelJsonAdapter(15))
    }
}
