// Stand-in for kotlinx.coroutines' internal thread context state.
package threadcontext

import kotlin.coroutines.CoroutineContext

class ThreadState(@JvmField val context: CoroutineContext)
