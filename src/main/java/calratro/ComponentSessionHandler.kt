/*
 * Builds Flutter platform views for BLIK or card payment components; the constructor overload
 * fixes kind and create() branches on it. When sessionId matches and a listener exists, each call
 * builds a session-backed component. Otherwise it builds a standalone component: it deserializes
 * the payment method JSON, gets a payment component from the provider with a
 * FlutterComponentCallback and a fresh random key, and attaches it. Every view built is passed to
 * setCurrentComponent before it is returned.
 */
package calratro

import android.content.Context
import androidx.fragment.app.FragmentActivity
import blikpayment.BlikPaymentComponent
import callbacks.FlutterComponentCallback
import card.BaseCardComponent
import card.CardComponent
import card.CardComponentSession
import cardpayment.CardPaymentComponent
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.StoredPaymentMethod
import dispose.OnDisposeCallback
import flutterapi.ComponentFlutterApi
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory
import org.json.JSONObject
import session.SessionListener
import java.util.UUID

/**
 * Creates the Flutter platform views for the BLIK component (kind 0) or the card component (kind 1).
 */
class ComponentSessionHandler : PlatformViewFactory {
    /**
     * Set once by the constructor that ran; create() treats any value other than 0 as the card
     * case.
     */
    val kind: Int
    val activity: FragmentActivity
    val flutterApi: ComponentFlutterApi
    val sessionId: String?
    val onDispose: OnDisposeCallback
    /**
     * Receives each component create() builds, after its setup finishes and just before it is
     * returned.
     */
    val setCurrentComponent: (Any?) -> Any?
    val sessionListener: SessionListener?

    constructor(
        activity: FragmentActivity,
        flutterApi: ComponentFlutterApi,
        sessionId: String?,
        onDispose: OnDisposeCallback,
        setCurrentComponent: (Any?) -> Any?,
        sessionListener: SessionListener?
    ) : super(ComponentFlutterApi.codec) {
        kind = 0
        this.activity = activity
        this.flutterApi = flutterApi
        this.sessionId = sessionId
        this.onDispose = onDispose
        this.setCurrentComponent = setCurrentComponent
        this.sessionListener = sessionListener
    }

    // The extra marker parameter only selects the card variant
    constructor(
        activity: FragmentActivity,
        flutterApi: ComponentFlutterApi,
        sessionId: String?,
        onDispose: OnDisposeCallback,
        setCurrentComponent: (Any?) -> Any?,
        sessionListener: SessionListener?,
        marker: Byte
    ) : super(ComponentFlutterApi.codec) {
        kind = 1
        this.activity = activity
        this.flutterApi = flutterApi
        this.sessionId = sessionId
        this.onDispose = onDispose
        this.setCurrentComponent = setCurrentComponent
        this.sessionListener = sessionListener
    }

    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        return when (kind) {
            0 -> {
                // Null args become an empty map, so the components always receive a map even when
                // Flutter sends no creation params.
                val creationParams = args as Map<*, *>? ?: emptyMap<Any?, Any?>()
                val component: BaseBlikComponent
                // The session path needs both the exact id string and a non-null listener. For
                // example, sessionId "blikComponentSession" with a null listener falls through to
                // the standalone branch.
                if (sessionId == "blikComponentSession" && sessionListener != null) {
                    component = BlikComponentSession(creationParams, activity, flutterApi, onDispose, setCurrentComponent, sessionListener)
                } else {
                    val blikComponent = BlikComponent(creationParams, activity, flutterApi, onDispose, setCurrentComponent)
                    // paymentMethodString is parsed as a JSONObject, so malformed text throws
                    // JSONException here and create() fails before any component is attached.
                    val paymentMethod = PaymentMethod.SERIALIZER.deserialize(JSONObject(blikComponent.paymentMethodString))
                    val provider = BlikPaymentComponent.PROVIDER
                    val callback = FlutterComponentCallback(
                        flutterApi,
                        blikComponent.componentId,
                        blikComponent::setCurrentBlikComponent
                    )
                    // A new random UUID string is made on every call and passed as the provider
                    // key, so no two create() calls pass the same key.
                    val key = UUID.randomUUID().toString()
                    val paymentComponent = provider.get(
                        activity,
                        paymentMethod,
                        blikComponent.checkoutConfiguration,
                        callback,
                        key
                    ) as BlikPaymentComponent
                    // The payment component is added to the wrapper with the activity and also
                    // stored on the BLIK view. Both steps run before the view reaches
                    // setCurrentComponent.
                    blikComponent.componentWrapper.add(paymentComponent, activity)
                    blikComponent.paymentComponent = paymentComponent
                    component = blikComponent
                }
                // Shared by both BLIK paths, so session and standalone views are published the
                // same way.
                setCurrentComponent.invoke(component)
                component
            }

            else -> {
                val creationParams = args as Map<*, *>? ?: emptyMap<Any?, Any?>()
                val component: BaseCardComponent
                // Same rule as the BLIK branch, but checked against the card session id.
                if (sessionId == "cardComponentSession" && sessionListener != null) {
                    component = CardComponentSession(creationParams, activity, flutterApi, onDispose, setCurrentComponent, sessionListener)
                } else {
                    val cardComponent = CardComponent(creationParams, activity, flutterApi, onDispose, setCurrentComponent)
                    val paymentMethodJson = JSONObject(cardComponent.paymentMethodString)
                    val componentId = cardComponent.componentId
                    // isStoredPaymentMethod picks the JSON shape. A stored method is deserialized
                    // as StoredPaymentMethod and passed to getStored; any other method is
                    // deserialized as PaymentMethod and passed to get.
                    val paymentComponent = when (cardComponent.isStoredPaymentMethod) {
                        true -> {
                            val storedPaymentMethod = StoredPaymentMethod.SERIALIZER.deserialize(paymentMethodJson)
                            val provider = CardPaymentComponent.PROVIDER
                            val callback = FlutterComponentCallback(
                                flutterApi,
                                componentId,
                                cardComponent::setCurrentCardComponent
                            )
                            // Each of the two card paths makes its own fresh key, just as the BLIK
                            // path does.
                            val key = UUID.randomUUID().toString()
                            provider.getStored(
                                activity,
                                activity,
                                activity,
                                storedPaymentMethod,
                                cardComponent.checkoutConfiguration,
                                activity.application,
                                callback,
                                null,
                                key
                            ) as CardPaymentComponent
                        }

                        false -> {
                            val paymentMethod = PaymentMethod.SERIALIZER.deserialize(paymentMethodJson)
                            val provider = CardPaymentComponent.PROVIDER
                            val callback = FlutterComponentCallback(
                                flutterApi,
                                componentId,
                                cardComponent::setCurrentCardComponent
                            )
                            val key = UUID.randomUUID().toString()
                            provider.get(
                                activity,
                                paymentMethod,
                                cardComponent.checkoutConfiguration,
                                callback,
                                key
                            ) as CardPaymentComponent
                        }
                    }
                    // Registering the component and storing it on the view both happen before
                    // setCurrentComponent is called below.
                    cardComponent.addComponent(paymentComponent)
                    cardComponent.paymentComponent = paymentComponent
                    component = cardComponent
                }
                setCurrentComponent.invoke(component)
                component
            }
        }
    }
}
