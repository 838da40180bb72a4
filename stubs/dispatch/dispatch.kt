// Stand-in for kotlinx.coroutines' renamed dispatcher lookup.
package dispatch

import scheduling.TaskDispatcher

interface DispatcherProvider {
    fun getDefaultDispatcher(): TaskDispatcher
}
