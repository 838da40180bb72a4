// Stand-in for the payment SDK's card encryption: the encrypted fields of a card.
package cards

data class EncryptedCardData(
    val cardNumber: String?,
    val securityCode: String?,
    val expiryMonth: String?,
    val expiryYear: String?,
)
