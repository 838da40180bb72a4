package app.payment.flow

import app.payment.action.PaymentAction
import kotlinx.coroutines.CoroutineScope

/**
 * Emits [PaymentAction.STOP] to the controller's action flow.
 */
class StopFlowSuspend : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // emit can suspend, so this returns only once actionFlow accepts STOP.
        PaymentController.actionFlow.emit(PaymentAction.STOP)
    }
}
