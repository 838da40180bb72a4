package payment

import com.adyen.checkout.core.Environment

/** Makes payments for a session against [environment] with [clientKey]. */
class PaymentDelegate(val environment: Environment?, val clientKey: String)
