package sessionhost

import android.app.Activity
import android.content.Intent
import checkouthost.CheckoutSessionHost
import com.adyen.checkout.components.core.action.Action
import delegates.CheckoutDelegate
import delegates.DelegateFactory
import delegates.ListeningHostDelegate
import functions.ResultListener

/**
 * Delegating wrapper around [host].
 * Until an action is handled, [delegate] is the factory delegate; afterwards it is the host's delegate.
 */
class DelegatingCheckoutSession(
    val host: CheckoutSessionHost,
    // Delegate used before any action is handled
    val delegateFactory: DelegateFactory
) : CheckoutSession {

    /**
     * Set only by handleAction and never reset, so the switch to the host's delegate is one-way.
     */
    var started = false

    val delegate: CheckoutDelegate
        get() = if (started) {
            // Throws IllegalArgumentException if the host has no delegate once an action has been
            // handled.
            requireNotNull(host.delegate)
        } else {
            delegateFactory as CheckoutDelegate
        }

    override fun setListener(listener: ResultListener<String?>) {
        (host.delegate as? ListeningHostDelegate)?.setListener(listener)
        // The listener is stored on the host even when its delegate is not a
        // ListeningHostDelegate.
        host.resultListener = listener
    }

    override fun handleIntent(intent: Intent) {
        host.handleIntent(intent)
    }

    override fun handleAction(action: Action, activity: Activity) {
        // Set before delegating, so delegate already returns the host's delegate while the action
        // is handled.
        started = true
        host.handleAction(action, activity)
    }
}
