// Stand-in for the payment SDK's session core: it holds what the session was made with.
package sessioncore

import com.adyen.checkout.core.Environment

abstract class CheckoutSessionCore(val environment: Environment?, val clientKey: String, val flags: Int)
