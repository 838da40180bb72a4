// Stand-in for the payment SDK's checkout exceptions.
package paymenterrors

open class PaymentError(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)

/** The shopper cancelled the payment. */
class CancelledError(message: String?) : PaymentError(message)
