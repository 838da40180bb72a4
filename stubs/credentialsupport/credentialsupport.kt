// Stand-in for AndroidX Credentials' Play services helpers.
package credentialsupport

import android.os.CancellationSignal
import credentials.CredentialCallback

object Cancellations {
    /** Whether the request was cancelled; a missing signal never is. */
    @JvmStatic
    fun isCancelled(signal: CancellationSignal?): Boolean = signal?.isCanceled == true
}

/** Tells the callback that its request succeeded with no result (tag as posted). */
class CallbackTask(private val callback: CredentialCallback<*, *>, private val tag: Int) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() = (callback as CredentialCallback<Any?, Any?>).onResult(null)
}
