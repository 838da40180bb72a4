// Stand-in for the payment SDK's component delegate types.
package delegates

/** What drives a component's view. */
interface CheckoutDelegate

/** Makes the delegate a session uses before it handles an action. */
interface DelegateFactory

/** A host delegate that reports results to a listener. */
interface ListeningHostDelegate : CheckoutDelegate {
    fun setListener(listener: functions.ResultListener<String?>)
}
