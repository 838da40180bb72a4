// Stand-in for the payment SDK's payment data: a payment method's details, the order and the amount.
package com.adyen.checkout.components.core

data class PaymentComponentData<T>(val paymentMethod: T?, val order: OrderRequest?, val amount: Amount?)
