// Stand-in for the payment SDK's Drop-in parameters (renamed package f5).
package f5

import com.adyen.checkout.components.core.PaymentMethodsApiResponse

/** What Drop-in opens with: its configuration [a] and the payment methods [b]. */
class m_2(@JvmField val a: w4.o_2, @JvmField val b: PaymentMethodsApiResponse)
