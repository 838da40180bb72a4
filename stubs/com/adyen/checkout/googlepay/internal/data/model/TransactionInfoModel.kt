// Stand-in for the payment SDK's TransactionInfoModel model; its JSON serializer is app.checkout.util.CheckoutSupport.
package com.adyen.checkout.googlepay.internal.data.model

import app.checkout.util.CheckoutSupport
import model.JsonModel
import model.serializerOf

data class TransactionInfoModel(
    val currencyCode: String?,
    val countryCode: String?,
    val transactionId: String?,
    val totalPriceStatus: String?,
    val totalPrice: String?,
    val totalPriceLabel: String?,
    val checkoutOption: String?
) : JsonModel {
    companion object {
        @JvmField
        val SERIALIZER = serializerOf<TransactionInfoModel>(CheckoutSupport(16))
    }
}
