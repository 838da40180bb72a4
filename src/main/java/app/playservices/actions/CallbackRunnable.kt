package app.playservices.actions

import credentials.CredentialCallback

/** Hands [value] to the callback's error path when an executor runs it (kind 0, the only one posted). */
class CallbackRunnable(
    private val callback: CredentialCallback<*, *>,
    private val value: Any?,
    private val kind: Int,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() = (callback as CredentialCallback<Any?, Any?>).onError(value)
}
