// Stand-in for the payment SDK: the card component's bin lookup request.
package com.adyen.checkout.card.internal.data.model

import checkout.json.ModelJsonAdapter
import model.JsonModel
import model.serializerOf

data class BinLookupRequest(
    val encryptedBin: String?,
    val requestId: String?,
    val supportedBrands: List<String>?,
    val type: String?,
) : JsonModel {
    companion object {
        @JvmField
        val SERIALIZER = serializerOf<BinLookupRequest>(ModelJsonAdapter(24))
    }
}
