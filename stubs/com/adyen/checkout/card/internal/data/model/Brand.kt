// Stand-in for the payment SDK's card brand of a BIN lookup.
package com.adyen.checkout.card.internal.data.model

import app.payment.serializer.PaymentModelAdapter
import model.JsonModel
import model.serializerOf

data class Brand(
    val brand: String?, val enableLuhnCheck: Boolean?, val supported: Boolean?, val cvcPolicy: String?,
    val expiryDatePolicy: String?, val panLength: Int?, val paymentMethodVariant: String?, val localizedBrand: String?,
) : JsonModel {
    companion object { @JvmField val SERIALIZER = serializerOf<Brand>(PaymentModelAdapter(24, 0)) }
}
