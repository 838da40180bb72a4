// Stand-in for kotlinx.coroutines' renamed default dispatcher: the served Dispatchers.Default.
package dispatchers

import kotlinx.coroutines.Dispatchers
import scheduling.TaskDispatcher

object DispatcherHolder {
    @JvmField
    val instance: TaskDispatcher = Dispatchers.Default
}
