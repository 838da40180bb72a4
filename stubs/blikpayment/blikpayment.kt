// Stand-in for the payment SDK's BLIK component, its provider and its delegate.
package blikpayment

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import callbacks.ComponentCallback
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.action.Action

class BlikPaymentComponent(
    val paymentMethod: PaymentMethod,
    val configuration: Map<*, *>?,
    val callback: ComponentCallback,
    val key: String,
) {
    /** The action the component is showing. */
    var action: Action? = null

    fun handleAction(action: Action, activity: Activity) {
        this.action = action
    }

    class Provider {
        fun get(activity: FragmentActivity, paymentMethod: PaymentMethod, configuration: Map<*, *>?, callback: ComponentCallback, key: String): Any =
            BlikPaymentComponent(paymentMethod, configuration, callback, key)
    }

    companion object {
        @JvmField
        val PROVIDER = Provider()
    }
}

/** Gives the BLIK code's current output data. */
fun interface BlikDelegate { fun b(): BlikOutputData }

/** a holds the BLIK code's field state. */
class BlikOutputData(@JvmField val a: common.FieldState<String>)
