/*
 * Builds the BLIK payment component for a session-backed view while the view is being constructed.
 * It parses the payment method from the creation params, routes the component's actions back to
 * this view, and puts the component in the view's wrapper.
 */
package calratro

import androidx.fragment.app.FragmentActivity
import blikpayment.BlikPaymentComponent
import callbacks.FlutterComponentCallback
import com.adyen.checkout.components.core.PaymentMethod
import dispose.OnDisposeCallback
import flutterapi.ComponentFlutterApi
import org.json.JSONObject
import session.SessionListener
import java.util.UUID

/** The session-backed BLIK view; it builds its own payment component. */
class BlikComponentSession(
    creationParams: Map<*, *>,
    activity: FragmentActivity,
    flutterApi: ComponentFlutterApi,
    onDispose: OnDisposeCallback,
    setCurrentComponent: (Any?) -> Any?,
    val sessionListener: SessionListener,
) : BaseBlikComponent(creationParams, activity, flutterApi, onDispose, setCurrentComponent) {
    init {
        // JSONObject throws JSONException if paymentMethodString is not valid JSON.
        val paymentMethod = PaymentMethod.SERIALIZER.deserialize(JSONObject(paymentMethodString))
        val callback = FlutterComponentCallback(flutterApi, componentId, ::setCurrentBlikComponent)
        // Each view gets a fresh random key, so no two instances share one.
        val component = BlikPaymentComponent.PROVIDER.get(
            activity, paymentMethod, checkoutConfiguration, callback, UUID.randomUUID().toString()
        ) as BlikPaymentComponent
        componentWrapper.add(component, activity)
        // This is assigned only after the add; until then setCurrentBlikComponent finds it null
        // and skips handleAction.
        paymentComponent = component
    }
}
