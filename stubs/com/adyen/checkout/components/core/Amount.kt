// Stand-in for the payment SDK's amount of money.
package com.adyen.checkout.components.core

data class Amount(val currency: String?, val value: Long)
