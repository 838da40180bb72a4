// Stand-in for AndroidX Credentials' cancellation helper.
package signalsupport

import android.os.CancellationSignal
import credentialsupport.Cancellations

object SignalActions {
    /** Runs [action] unless [signal] is cancelled. */
    @JvmStatic
    fun handle(signal: CancellationSignal?, action: () -> Any?) {
        if (!Cancellations.isCancelled(signal)) action()
    }
}
