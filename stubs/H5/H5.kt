// Stand-in for the payment SDK's errors (renamed package H5).
package H5

/** A component's error. */
class j_2(message: String, cause: Throwable?) : RuntimeException(message, cause)
