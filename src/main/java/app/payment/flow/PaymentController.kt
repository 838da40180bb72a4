package app.payment.flow

import android.content.Context
import app.payment.action.PaymentAction
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Drives Drop-in for the host: holds the host's context and the launcher it registered for
 * Drop-in's result, and hands each payment event its collectors take on to the host.
 */
class PaymentController(
    val context: Context,
    val dropInAdvancedFlowLauncher: Any,
    private val onEvent: (Any?) -> Unit,
) {
    fun handleEvent(event: Any?) = onEvent(event)

    companion object {
        /** Payment events, shared by every controller. */
        val eventFlow = MutableSharedFlow<Any?>()

        /** Actions for the running payment flow, such as [PaymentAction.STOP]. */
        val actionFlow = MutableSharedFlow<PaymentAction>()
    }
}
