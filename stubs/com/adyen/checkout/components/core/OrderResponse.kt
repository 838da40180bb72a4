// Stand-in for the payment SDK's OrderResponse: the order a partial payment belongs to.
package com.adyen.checkout.components.core

data class OrderResponse(val pspReference: String, val orderData: String)
