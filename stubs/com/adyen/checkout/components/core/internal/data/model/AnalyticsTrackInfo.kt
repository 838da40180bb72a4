// Stand-in for the payment SDK: an analytics event about a component.
package com.adyen.checkout.components.core.internal.data.model

import checkout.json.ModelJsonAdapter
import model.JsonModel
import model.serializerOf

data class AnalyticsTrackInfo(
    val id: String,
    val timestamp: Long?,
    val component: String?,
    val type: String?,
    val target: String?,
    val isStoredPaymentMethod: Boolean?,
    val brand: String?,
    val issuer: String?,
    val validationErrorCode: String?,
    val validationErrorMessage: String?,
    val configData: Map<String, String>?,
    val presentedValues: List<String>?,
) : JsonModel {
    companion object {
        @JvmField
        val SERIALIZER = serializerOf<AnalyticsTrackInfo>(ModelJsonAdapter(4))
    }
}
