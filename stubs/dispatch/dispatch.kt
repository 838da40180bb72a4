// Stand-in for kotlinx.coroutines' renamed dispatcher lookup.
package dispatch

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    fun getDefaultDispatcher(): CoroutineDispatcher
}
