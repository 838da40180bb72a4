/*
 * Tests a session that passes calls on to a CheckoutSessionHost and tracks which delegate is
 * current. It runs under Robolectric so that Intent and Activity are real objects. The first test
 * follows a listener, an intent and an action through the session into what the host records. The
 * second test checks that a base session exposes its environment and client key, and gives the
 * same pair to its payment delegate.
 */
package sessionhost

import android.app.Activity
import android.content.Intent
import checkouthost.CheckoutSessionHost
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.core.Environment
import delegates.CheckoutDelegate
import delegates.DelegateFactory
import delegates.ListeningHostDelegate
import functions.ResultListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DelegatingCheckoutSessionTest {

    /**
     * Implements both interfaces, so one object can be passed in as the factory and then checked
     * as the session's first delegate.
     */
    private class Factory : DelegateFactory, CheckoutDelegate

    /**
     * Keeps the listener it receives, so the test can see whether the session passed it on to the
     * host's delegate.
     */
    private class Listening : ListeningHostDelegate {
        var given: ResultListener<String?>? = null
        override fun setListener(listener: ResultListener<String?>) {
            given = listener
        }
    }

    @Test
    fun forwardsToItsHostAndSwitchesDelegateAfterAnAction() {
        val hostDelegate = Listening()
        val host = CheckoutSessionHost(hostDelegate)
        val factory = Factory()
        val session = DelegatingCheckoutSession(host, factory)
        assertSame(factory, session.delegate)

        val listener = ResultListener<String?> {}
        session.setListener(listener)
        assertSame(listener, hostDelegate.given)
        assertSame(listener, host.resultListener)

        val intent = Intent("return")
        session.handleIntent(intent)
        assertEquals(listOf(intent), host.intents)

        val action = Action("redirect", "data")
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        session.handleAction(action, activity)
        assertEquals(listOf(action to activity), host.actions)
        // After an action, the session is expected to switch from the factory to the host's
        // delegate.
        assertSame(hostDelegate, session.delegate)

        // This host's delegate does not implement ListeningHostDelegate, yet the listener is still
        // expected to reach the host itself.
        val plainHost = CheckoutSessionHost(object : CheckoutDelegate {})
        DelegatingCheckoutSession(plainHost, factory).setListener(listener)
        assertSame(listener, plainHost.resultListener)
    }

    @Test
    fun baseSessionHandsEnvironmentAndKeyToCoreAndPaymentDelegate() {
        val environment = Environment("https://checkout.test/")
        val session = object : BaseCheckoutSession(environment, "client-key") {}
        assertEquals(environment to "client-key", session.environment to session.clientKey)
        assertEquals(environment to "client-key", session.paymentDelegate.environment to session.paymentDelegate.clientKey)
    }
}
