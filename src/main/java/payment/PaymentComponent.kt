package payment

import androidx.lifecycle.LifecycleOwner
import b8.m_2

/** A payment component that the host observes, starts and disposes of. */
interface PaymentComponent {
    /** The type of the component's view. */
    val stateFlow: Pd.h_2<m_2?>

    fun observe(lifecycleOwner: LifecycleOwner, coroutineScope: Md.B_2, callback: tc.b_2)

    fun dispose()

    fun getConfiguration(): I4.h_2

    fun start(coroutineScope: Md.B_2)
}
