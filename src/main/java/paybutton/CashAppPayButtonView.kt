package paybutton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import app.cash.paykit.core.ui.CashAppPayButton
import buttonbinding.ButtonBinding
import buttonview.BaseButtonView
import common.ViewFinder
import componentview.ButtonState

/**
 * Cash App Pay button view.
 */
class CashAppPayButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseButtonView(context, attrs, defStyleAttr) {

    val binding: ButtonBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.cash_app_pay_button_view, this)
        // Fails fast with the resource name when the inflated layout lacks the button.
        val button = ViewFinder.findChildViewById(this, R.id.cashAppPayButton) as CashAppPayButton?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.cashAppPayButton))
        binding = ButtonBinding(19, button, this)
    }

    /**
     * Binding and text are ignored here. This view only forwards the enabled state and clicks to
     * the button.
     */
    override fun bind(delegate: ButtonState, owner: LifecycleOwner) {
        // no-op implementation
    }

    override fun setText(text: String?) {
        // no-op implementation
    }

    /**
     * Enables/disables the Cash App Pay button.
     *
     * @param enabled whether the button should be enabled
     */
    override fun setEnabled(enabled: Boolean) {
        (binding.content as CashAppPayButton).isEnabled = enabled
    }

    /**
     * Set the listener for when the Cash App Pay button is clicked.
     *
     * @param listener the [OnClickListener]
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        (binding.content as CashAppPayButton).setOnClickListener(listener)
    }
}
