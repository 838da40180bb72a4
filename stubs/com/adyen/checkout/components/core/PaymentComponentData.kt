// Stand-in for the payment SDK's payment data: a payment method's details, the order and the amount, with its JSON serializer.
package com.adyen.checkout.components.core

import com.adyen.checkout.components.core.paymentmethod.PaymentMethodDetails
import model.JsonModel
import model.ModelSerializer
import org.json.JSONObject
import util.JsonModels

/**
 * Only the payment method, order and amount are kept and written here; the SDK's class also
 * carries shopper, address and installment fields.
 */
data class PaymentComponentData<T>(val paymentMethod: T?, val order: OrderRequest?, val amount: Amount?) : JsonModel {
    companion object {
        @JvmField
        val SERIALIZER = object : ModelSerializer<PaymentComponentData<*>> {
            override fun fromJson(jsonObject: JSONObject) = PaymentComponentData<PaymentMethodDetails>(
                JsonModels.deserializeOpt(jsonObject.optJSONObject("paymentMethod"), PaymentMethodDetails.SERIALIZER),
                JsonModels.deserializeOpt(jsonObject.optJSONObject("order"), OrderRequest.SERIALIZER),
                JsonModels.deserializeOpt(jsonObject.optJSONObject("amount"), Amount.SERIALIZER)
            )

            override fun toJson(model: PaymentComponentData<*>): JSONObject = JSONObject()
                .putOpt("paymentMethod", JsonModels.serializeOpt(model.paymentMethod as PaymentMethodDetails?, PaymentMethodDetails.SERIALIZER))
                .putOpt("order", JsonModels.serializeOpt(model.order, OrderRequest.SERIALIZER))
                .putOpt("amount", JsonModels.serializeOpt(model.amount, Amount.SERIALIZER))
        }
    }
}
