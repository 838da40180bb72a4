// Stand-in for the payment SDK's Google Pay merchant info; its JSON serializer is app.checkout.util.CheckoutSupport.
package com.adyen.checkout.googlepay

import app.checkout.util.CheckoutSupport
import model.JsonModel
import model.serializerOf

data class MerchantInfo(
    val merchantName: String?,
    val merchantId: String?,
    val softwareInfo: SoftwareInfo? = null
) : JsonModel {
    companion object {
        @JvmField
        val SERIALIZER = serializerOf<MerchantInfo>(CheckoutSupport(15))
    }
}
