package calratro

import androidx.fragment.app.FragmentActivity
import blikpayment.BlikPaymentComponent
import com.adyen.checkout.components.core.action.Action
import dispose.OnDisposeCallback
import flutterapi.ComponentFlutterApi

/** The BLIK platform view. */
abstract class BaseBlikComponent(
    creationParams: Map<*, *>,
    activity: FragmentActivity,
    flutterApi: ComponentFlutterApi,
    onDispose: OnDisposeCallback,
    setCurrentComponent: (Any?) -> Any?,
) : ComponentPlatformView(creationParams, activity, flutterApi, onDispose, setCurrentComponent) {
    var paymentComponent: BlikPaymentComponent? = null

    /** An action the payment component dispatches makes this view current and is shown by its component. */
    fun setCurrentBlikComponent(action: Action) {
        setCurrentComponent(this)
        paymentComponent?.handleAction(action, activity)
    }
}
