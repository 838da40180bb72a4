/*
 * Runs IdealComponent under runTest to check what it emits to an observer and what it reports to
 * the analytics object on start and dispose. Each component gets a payment-method type, an order
 * and params holding an amount. Its emitted state wraps PaymentComponentData built from that same
 * order and amount.
 */
package payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.OrderRequest
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.paymentmethod.IdealPaymentMethod
import I4.ComponentParams
import I4.k_2
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import z4.e_2
import z4.t_2

@RunWith(RobolectricTestRunner::class)
class IdealComponentTest {
    private val analytics = t_2("attempt-1")
    private val repository = G4.b_2("5.1")
    private val order = OrderRequest("order-1", "data")
    private val amount = Amount("EUR", 1250)
    private val owner = object : LifecycleOwner {
        override val lifecycle: Lifecycle get() = throw UnsupportedOperationException()
    }

    /**
     * Only the payment method type varies between tests, and it may be null.
     */
    private fun component(type: String?) =
        IdealComponent(A2.d_2(), PaymentMethod(type), order, k_2(ComponentParams(amount)), analytics, repository)

    private fun events() = analytics.events.map { it.component to it.type }

    @Test
    fun publishesItsStateToTheObserverAndReportsToAnalytics() = runTest {
        val component = component("ideal")
        assertEquals(IdealViewType, component.stateFlow.value)
        val received = mutableListOf<Any?>()
        component.observe(owner, this) { received.add(it) }
        // runCurrent runs the coroutines that observe launched, so both emissions arrive before
        // the assertion.
        runCurrent()
        val details = IdealPaymentMethod("ideal", "attempt-1", repository.a(null, null), null)
        val state = X5.b_2(PaymentComponentData(details, order, amount))
        // The state flow's value, then the initial state sent on the channel.
        assertEquals(listOf(state, state), received)

        // Start must register the component as an analytics owner and record a rendered event,
        // then a submit event. Dispose must remove the owner again.
        component.start(this)
        assertEquals(setOf(component), analytics.owners)
        assertEquals(listOf("ideal" to e_2.RENDERED, "ideal" to e_2.SUBMIT), events())
        component.dispose()
        assertEquals(emptySet<Any>(), analytics.owners)
    }

    @Test
    fun aPaymentMethodWithoutTypeIsReportedAsEmpty() = runTest {
        component(null).start(this)
        // A null payment method type is reported as the empty string in both events.
        assertEquals(listOf("" to e_2.RENDERED, "" to e_2.SUBMIT), events())
    }
}
