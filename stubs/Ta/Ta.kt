// Stand-in for Firebase's heartbeat reporting (renamed package Ta).
package Ta

import android.content.Context
import java.util.concurrent.Executor

/** Takes heartbeats. */
interface d_2

/** The heartbeat controller, made from its parts. */
class c_2(
    @JvmField val a: Context?,
    @JvmField val b: String,
    @JvmField val c: Set<Any?>,
    @JvmField val d: () -> Any?,
    @JvmField val e: Executor?
)
