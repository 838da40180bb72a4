// Stand-in for the payment SDK's card component and its provider.
package cardpayment

import android.app.Activity
import android.app.Application
import androidx.fragment.app.FragmentActivity
import callbacks.ComponentCallback
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.StoredPaymentMethod
import com.adyen.checkout.components.core.action.Action

/** [paymentMethod] is a PaymentMethod or, for a stored card, a StoredPaymentMethod. */
class CardPaymentComponent(
    val paymentMethod: Any,
    val configuration: Map<*, *>?,
    val callback: ComponentCallback,
    val key: String,
) {
    /** The action the component is showing. */
    var action: Action? = null

    /**
     * In this stub the action is only stored; the SDK's card component goes on to handle it, such
     * as running a 3DS2 step.
     */
    fun handleAction(action: Action, activity: Activity) {
        this.action = action
    }

    class Provider {
        fun get(activity: FragmentActivity, paymentMethod: PaymentMethod, configuration: Map<*, *>?, callback: ComponentCallback, key: String): Any =
            CardPaymentComponent(paymentMethod, configuration, callback, key)

        fun getStored(
            savedStateRegistryOwner: FragmentActivity,
            viewModelStoreOwner: FragmentActivity,
            lifecycleOwner: FragmentActivity,
            storedPaymentMethod: StoredPaymentMethod,
            configuration: Map<*, *>?,
            application: Application,
            callback: ComponentCallback,
            order: Any?,
            key: String,
        ): Any = CardPaymentComponent(storedPaymentMethod, configuration, callback, key)
    }

    companion object {
        @JvmField
        val PROVIDER = Provider()
    }
}
