// Stand-in for AndroidX Credentials' Play services controller callbacks.
package runnables

import credentialerrors.CredentialFailure
import credentials.CredentialController

/** Tells the controller's callback that the hidden activity could not start (tag 8 or 13). */
class ArgRunnable(private val controller: Any?, private val tag: Int) : Runnable {
    override fun run() = (controller as CredentialController).fail(CredentialFailure("Failed to launch the selector UI ($tag)"))
}

/** Hands [outcome] to the controller's callback as its error (tag 14 or 18). */
class BiArgRunnable(private val tag: Int, private val controller: Any?, private val outcome: Any?) : Runnable {
    override fun run() = (controller as CredentialController).fail(outcome)
}
