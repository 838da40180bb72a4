/*
 * Runs StartFlowSuspend and ObserveFlowSuspend as two collectors of PaymentController's event
 * flow. It emits one event, runs StopFlowSuspend and checks the first value on actionFlow.
 * runCurrent after launching lets both collectors and the async reader reach their suspension
 * points before the emit.
 */
package app.payment.flow

import app.payment.action.PaymentAction
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class PaymentControllerTest {
    @Test
    fun eventsReachBothCollectorsAndStopReachesTheActionFlow() = runTest {
        val handled = mutableListOf<Any?>()
        val controller = PaymentController(RuntimeEnvironment.getApplication(), Any()) { handled += it }
        val start = launch { StartFlowSuspend(controller)(this) }
        val observe = launch { ObserveFlowSuspend(controller)(this) }
        val action = async { PaymentController.actionFlow.first() }
        runCurrent()

        PaymentController.eventFlow.emit("authorised")
        StopFlowSuspend()(this)
        runCurrent()

        // Each collector passed the event to the handler once, so it appears twice.
        assertEquals(listOf("authorised", "authorised"), handled)
        assertEquals(PaymentAction.STOP, action.await())
        // Cancelling the two collector jobs ends them before runTest waits for its children.
        start.cancel()
        observe.cancel()
    }
}
