package mappers

import com.adyen.checkout.components.core.OrderResponse

/** Maps the SDK's order to the value that the Flutter bridge messages carry. */
object OrderMapper {
    fun toPaymentOrder(order: OrderResponse): Map<String, Any?> = mapOf("pspReference" to order.pspReference, "orderData" to order.orderData)
}
