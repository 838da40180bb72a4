/*
 * Vertical layout holding a single SwitchCompat used as the Cash App Pay store-payment-method
 * toggle. Construction inflates the layout, binds the switch and sets the padding. attach() must
 * run next: it sets the delegate, styles the switch, sets its visibility and wires its change
 * listener. getView returns the layout itself, and dispose does nothing.
 */
package paybutton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.LifecycleOwner
import cashappdelegate.CashAppPayToggleDelegate
import cashappparams.CashAppPayComponentParams
import common.ViewFinder
import componentview.ComponentView
import delegates.CheckoutDelegate
import extensions.ToggleStyler
import listeners.ToggleChangeListener
import togglebinding.ToggleBinding

/**
 * A Cash App Pay toggle view.
 */
class CashAppPayToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), ComponentView {

    val binding: ToggleBinding

    /**
     * Set only in attach(), so reading it before attach() throws
     * UninitializedPropertyAccessException.
     */
    lateinit var delegate: CashAppPayToggleDelegate

    init {
        LayoutInflater.from(context).inflate(R.layout.cash_app_pay_toggle_view, this)
        // If the layout lacks the switch, construction fails with a NullPointerException that
        // names the missing resource.
        val toggle = ViewFinder.findChildViewById(this, R.id.switch_cashAppPay_storePaymentMethod) as SwitchCompat?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.switch_cashAppPay_storePaymentMethod))
        binding = ToggleBinding(this, toggle)
        orientation = VERTICAL
        val padding = resources.getDimension(R.dimen.adyen_checkout_component_padding).toInt()
        // The bottom uses ZERO and the other three sides use the component padding dimension.
        // toInt() truncates, so a dimension of 16.7 gives 16.
        setPadding(padding, padding, padding, ZERO)
    }

    override fun dispose() {
        // no-op
    }

    override fun attach(delegate: CheckoutDelegate, lifecycleOwner: LifecycleOwner, localizedContext: Context) {
        // Any other delegate type is rejected with IllegalArgumentException before styling or the
        // listener are touched.
        this.delegate = (delegate as? CashAppPayToggleDelegate)
            ?: throw IllegalArgumentException("Unsupported delegate type")

        ToggleStyler.style(
            binding.content as SwitchCompat,
            R.style.AdyenCheckout_StoredToggle_Default,
            localizedContext,
            false,
        )

        val isCheckedByDefault = (this.delegate.params as CashAppPayComponentParams).isCheckedByDefault
        with(binding.content as SwitchCompat) {
            // isCheckedByDefault drives visibility, not the checked state: false removes the
            // switch from the layout as GONE.
            visibility = if (isCheckedByDefault) VISIBLE else GONE
            setOnCheckedChangeListener(ToggleChangeListener(this@CashAppPayToggleView, 3))
        }
    }

    /**
     * [View] implementation of this component.
     */
    override fun getView(): View? {
        return this
    }

    companion object {

        const val ZERO = 0
    }
}
