// Stand-in for AndroidX Credentials' callback types and the Play services sign-in controllers' base.
package credentials

import android.content.Context
import android.os.ResultReceiver
import java.util.concurrent.Executor

/** Receives a credential request's result or its error. */
interface CredentialCallback<R, E> {
    fun onResult(result: R)
    fun onError(e: E)
}

/** The error a controller hands to its callback. */
typealias CredentialOutcome = credentialerrors.CredentialFailure

/** A sign-in controller: where it starts the hidden activity, which executor and callback get the outcome. */
open class CredentialController(
    @JvmField val context: Context,
    private val executor: Executor,
    @JvmField val callback: CredentialCallback<*, *>,
) {
    @JvmField val resultReceiver = ResultReceiver(null)

    fun executor(): Executor = executor

    @Suppress("UNCHECKED_CAST")
    fun fail(e: Any?) = (callback as CredentialCallback<Any?, Any?>).onError(e)
}
