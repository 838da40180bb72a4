// Stand-in for the payment SDK's exception for a failed API call.
package errors

class ApiException(message: String, cause: Throwable?) : RuntimeException(message, cause)
