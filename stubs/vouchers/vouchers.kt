// Stand-in for the payment SDK's gift card component: the factory of its payment method details.
package vouchers

import cards.EncryptedCardData
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.paymentmethod.GiftCardPaymentMethod

interface GiftCardMethodFactory {
    fun createGiftCardMethod(paymentMethod: PaymentMethod, cardData: EncryptedCardData, checkoutAttemptId: String?, sdkData: String?): GiftCardPaymentMethod
}
