/*
 * Base for the card platform views. It reads whether the creation params mark a stored payment
 * method, holds the card payment component once a subclass supplies it, and routes that
 * component's actions back through this view.
 */
package card

import androidx.fragment.app.FragmentActivity
import calratro.ComponentPlatformView
import cardpayment.CardPaymentComponent
import com.adyen.checkout.components.core.action.Action
import dispose.OnDisposeCallback
import flutterapi.ComponentFlutterApi

/** The card platform view. */
abstract class BaseCardComponent(
    creationParams: Map<*, *>,
    activity: FragmentActivity,
    flutterApi: ComponentFlutterApi,
    onDispose: OnDisposeCallback,
    setCurrentComponent: (Any?) -> Any?,
) : ComponentPlatformView(creationParams, activity, flutterApi, onDispose, setCurrentComponent) {
    /**
     * A flag that is absent or null in the creation params counts as not stored.
     */
    val isStoredPaymentMethod = creationParams["isStoredPaymentMethod"] as Boolean? ?: false
    var paymentComponent: CardPaymentComponent? = null

    /**
     * The activity is also the component's lifecycle owner.
     */
    fun addComponent(paymentComponent: CardPaymentComponent) = componentWrapper.add(paymentComponent, activity)

    /** An action the payment component dispatches makes this view current and is shown by its component. */
    fun setCurrentCardComponent(action: Action) {
        setCurrentComponent(this)
        paymentComponent?.handleAction(action, activity)
    }
}
