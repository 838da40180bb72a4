// Stand-in for the payment SDK's analytics request.
package com.adyen.checkout.components.core.internal.data.model

import app.payment.serializer.PaymentModelAdapter
import model.JsonModel
import model.serializerOf

data class AnalyticsTrackRequest(
    val channel: String?, val platform: String?, val info: List<AnalyticsTrackInfo>?,
    val logs: List<AnalyticsTrackLog>?, val errors: List<AnalyticsTrackError>?,
) : JsonModel {
    companion object { @JvmField val SERIALIZER = serializerOf<AnalyticsTrackRequest>(PaymentModelAdapter(4, 0)) }
}
