package app.payment.flow

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the controller's shared event flow with collector kind 1; the collection never completes.
 */
class ObserveFlowSuspend(
    val controller: PaymentController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Same as StartFlowSuspend except for the collector kind; suspends until cancelled.
        PaymentController.eventFlow.collect(PaymentFlowCollector(controller, 1))
    }
}
