// Stand-in for CameraX's future utilities (renamed package I).
package I

import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

/** Turns a value into a future. */
interface a_2 {
    fun apply(input: Any?): qa.b_2
}

object h_2 {
    /** Completes [completer] with [future]'s outcome once it is done (cancellation is not sent back). */
    @JvmStatic
    fun f(cancel: Boolean, future: qa.b_2?, completer: Y.i_2?, executor: Executor) {
        future!!.a({
            try {
                completer!!.a.complete(future.get())
            } catch (e: ExecutionException) {
                completer!!.a.completeExceptionally(e.cause ?: e)
            }
        }, executor)
    }
}
