// Stand-in for the payment SDK's Google Pay billing address parameters.
package com.adyen.checkout.googlepay

data class BillingAddressParameters(val format: String?, val phoneNumberRequired: Boolean = false)
