// Stand-in for the payment SDK's component delegate types.
package delegates

/** What drives a component's view. */
interface CheckoutDelegate
