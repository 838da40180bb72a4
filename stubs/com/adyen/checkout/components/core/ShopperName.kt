// Stand-in for the payment SDK's ShopperName model; its JSON serializer is app.checkout.util.CheckoutSupport.
package com.adyen.checkout.components.core

import app.checkout.util.CheckoutSupport
import model.JsonModel
import model.serializerOf

data class ShopperName(
    val firstName: String?,
    val infix: String?,
    val lastName: String?,
    val gender: String?
) : JsonModel {
    companion object {
        @JvmField
        val SERIALIZER = serializerOf<ShopperName>(CheckoutSupport(27))
    }
}
