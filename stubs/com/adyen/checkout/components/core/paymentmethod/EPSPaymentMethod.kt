// Stand-in for the payment SDK: the details of a payment with an issuer (bank).
package com.adyen.checkout.components.core.paymentmethod

import checkout.json.ModelJsonAdapter
import model.JsonModel
import model.serializerOf

data class EPSPaymentMethod(val type: String?, val checkoutAttemptId: String?, val sdkData: String?, val issuer: String?) : JsonModel {
    companion object {
        @JvmField
        val SERIALIZER = serializerOf<EPSPaymentMethod>(ModelJsonAdapter(11))
    }
}
