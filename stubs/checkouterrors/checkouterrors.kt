// Stand-in for the payment SDK's checkout exceptions.
package checkouterrors

class InvalidConfigurationException(message: String, cause: Throwable?) : RuntimeException(message, cause)
