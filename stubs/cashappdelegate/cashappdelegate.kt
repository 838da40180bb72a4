// Stand-in for the payment SDK's Cash App Pay delegate: it keeps the store-payment choice.
package cashappdelegate

import delegates.CheckoutDelegate

open class CashAppPayToggleDelegate(val params: Any) : CheckoutDelegate {
    /** The last checked state the toggle reported, null before any change. */
    var isStorePaymentSelected: Boolean? = null

    open fun updateStorePaymentSelected(checked: Boolean) {
        isStorePaymentSelected = checked
    }
}
