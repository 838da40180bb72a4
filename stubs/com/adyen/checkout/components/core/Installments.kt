// Stand-in for the payment SDK: the installments chosen for a card payment.
package com.adyen.checkout.components.core

import checkout.json.ModelJsonAdapter
import model.JsonModel
import model.serializerOf

data class Installments(val plan: String, val value: Int) : JsonModel {
    companion object {
        @JvmField
        val SERIALIZER = serializerOf<Installments>(ModelJsonAdapter(0))
    }
}
