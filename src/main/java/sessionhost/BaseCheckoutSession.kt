/*
 * Abstract session base that passes the environment and client key to CheckoutSessionCore along
 * with 0, and builds a PaymentDelegate from the same pair.
 */
package sessionhost

import com.adyen.checkout.core.Environment
import payment.PaymentDelegate
import sessioncore.CheckoutSessionCore

abstract class BaseCheckoutSession(environment: Environment?, clientKey: String) : CheckoutSessionCore(environment, clientKey, 0) {

    val paymentDelegate: PaymentDelegate = PaymentDelegate(environment, clientKey)

}
