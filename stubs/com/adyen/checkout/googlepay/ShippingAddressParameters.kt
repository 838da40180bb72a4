// Stand-in for the payment SDK's Google Pay shipping address parameters.
package com.adyen.checkout.googlepay

data class ShippingAddressParameters(val allowedCountryCodes: List<String>?, val phoneNumberRequired: Boolean = false)
