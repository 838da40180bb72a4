// Stand-in for the payment SDK: the details of a gift card or meal voucher payment.
package com.adyen.checkout.components.core.paymentmethod

data class GiftCardPaymentMethod(
    val type: String?,
    val checkoutAttemptId: String?,
    val sdkData: String?,
    val encryptedCardNumber: String?,
    val encryptedSecurityCode: String?,
    val encryptedExpiryMonth: String?,
    val encryptedExpiryYear: String?,
    val brand: String?,
)
