// Stand-in for the payment SDK's details of an iDEAL payment.
package com.adyen.checkout.components.core.paymentmethod

data class IdealPaymentMethod(val type: String?, val checkoutAttemptId: String?, val sdkData: String?, val issuer: String?)
