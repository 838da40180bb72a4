// Stand-in for the payment SDK's core exceptions.
package errors

/** A model that could not be read from or written to JSON; the message names the model class. */
class ModelSerializationException(modelClass: Class<*>, cause: Throwable?) :
    RuntimeException("Could not serialize ${modelClass.simpleName}", cause)

/** A failure with a code that the host side can tell apart. */
class CodedException(val code: String, message: String?) : Exception(message)
