// Stand-in for the payment SDK's shared change listeners.
package listeners

import android.widget.CompoundButton
import paybutton.CashAppPayToggleView

/** Hands a toggle's checked change to the delegate of the view it was made for. */
class ToggleChangeListener(private val view: CashAppPayToggleView, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        view.delegate.updateStorePaymentSelected(isChecked)
    }
}
