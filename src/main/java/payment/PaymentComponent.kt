package payment

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import views.ViewType

/** A payment component that the host observes, starts and disposes of. */
interface PaymentComponent {
    /** The type of the component's view. */
    val stateFlow: StateFlow<ViewType?>

    fun observe(lifecycleOwner: LifecycleOwner, coroutineScope: CoroutineScope, callback: (Any?) -> Any?)

    fun dispose()

    fun getConfiguration(): I4.h_2

    fun start(coroutineScope: CoroutineScope)
}
