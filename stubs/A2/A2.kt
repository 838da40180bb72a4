// Stand-in for the payment SDK's component host delegate: it observes a component's flows for the host.
package A2

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class d_2 {
    private val jobs = mutableListOf<Job>()

    /** Hands each element of the state, error and submit flows to [callback], in [coroutineScope] until o. */
    fun d(stateFlow: Flow<*>, exceptionFlow: Flow<*>?, submitFlow: Flow<*>?, lifecycleOwner: LifecycleOwner, coroutineScope: CoroutineScope, callback: (Any?) -> Any?) {
        listOfNotNull(stateFlow, exceptionFlow, submitFlow).mapTo(jobs) { coroutineScope.launch { it.collect(callback::invoke) } }
    }

    /** Stops observing. */
    fun o() {
        jobs.forEach { it.cancel() }
        jobs.clear()
    }
}
