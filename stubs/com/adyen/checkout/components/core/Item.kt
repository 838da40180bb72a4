// Stand-in for the payment SDK's line item.
package com.adyen.checkout.components.core

import app.payment.serializer.PaymentModelAdapter
import model.JsonModel
import model.serializerOf

data class Item(val id: String?, val name: String?) : JsonModel {
    companion object { @JvmField val SERIALIZER = serializerOf<Item>(PaymentModelAdapter(14, 0)) }
}
