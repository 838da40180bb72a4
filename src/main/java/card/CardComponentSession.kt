/*
 * Builds the card payment component for a session-backed view during construction. The creation
 * params decide between the stored and the regular provider call. The method JSON is parsed once
 * and read as a StoredPaymentMethod or a PaymentMethod, and the component is added to the wrapper
 * and kept for action handling.
 */
package card

import androidx.fragment.app.FragmentActivity
import callbacks.FlutterComponentCallback
import cardpayment.CardPaymentComponent
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.StoredPaymentMethod
import dispose.OnDisposeCallback
import flutterapi.ComponentFlutterApi
import org.json.JSONObject
import session.SessionListener
import java.util.UUID

/** The session-backed card view; it builds its own payment component. */
class CardComponentSession(
    creationParams: Map<*, *>,
    activity: FragmentActivity,
    flutterApi: ComponentFlutterApi,
    onDispose: OnDisposeCallback,
    setCurrentComponent: (Any?) -> Any?,
    val sessionListener: SessionListener,
) : BaseCardComponent(creationParams, activity, flutterApi, onDispose, setCurrentComponent) {
    init {
        // Construction fails with JSONException when paymentMethodString is not valid JSON.
        val paymentMethodJson = JSONObject(paymentMethodString)
        val callback = FlutterComponentCallback(flutterApi, componentId, ::setCurrentCardComponent)
        // One random key per view, used by whichever provider call is made.
        val key = UUID.randomUUID().toString()
        val provider = CardPaymentComponent.PROVIDER
        // A stored method is built with getStored, any other with get, as on the standalone path.
        val component = if (isStoredPaymentMethod) {
            val storedPaymentMethod = StoredPaymentMethod.SERIALIZER.deserialize(paymentMethodJson)
            provider.getStored(
                activity, activity, activity, storedPaymentMethod, checkoutConfiguration,
                activity.application, callback, null, key
            )
        } else {
            provider.get(activity, PaymentMethod.SERIALIZER.deserialize(paymentMethodJson), checkoutConfiguration, callback, key)
        } as CardPaymentComponent
        addComponent(component)
        // This is assigned after the add; before this line setCurrentCardComponent finds it null
        // and skips any action.
        paymentComponent = component
    }
}
