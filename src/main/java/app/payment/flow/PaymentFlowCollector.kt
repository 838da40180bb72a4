package app.payment.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each collected payment event to [controller]; [kind] 0 collects for the start flow and 1
 * for the observe flow, both the same way.
 */
class PaymentFlowCollector(val controller: PaymentController, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = controller.handleEvent(value)
}
