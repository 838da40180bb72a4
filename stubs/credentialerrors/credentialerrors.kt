// Stand-in for AndroidX Credentials' exceptions.
package credentialerrors

/** A failed credential request. */
open class CredentialFailure(message: String?) : Exception(message)
