package app.payment.flow

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the controller's shared event flow with collector kind 0; the collection never completes.
 */
class StartFlowSuspend(
    val controller: PaymentController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Suspends here until the surrounding coroutine is cancelled; p1 is not used.
        PaymentController.eventFlow.collect(PaymentFlowCollector(controller, 0))
    }
}
