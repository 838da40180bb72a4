/*
 * Drives ComponentSessionHandler.create on a Robolectric FragmentActivity to check which view it
 * builds from the creation arguments. The arguments are a map of component id, payment-method
 * JSON, checkout configuration and stored flag. A session id selects the session variant of each
 * view, and the card helper's extra constructor argument 0 selects card views instead of BLIK.
 * Every created view is handed to the handler's listener and collected in current. Every message
 * the PaymentFlutterApi sends is decoded into sent, so tests can assert on what reaches the
 * Flutter side.
 */
package calratro

import androidx.fragment.app.FragmentActivity
import app.payment.CompletionStatus
import app.payment.ComponentLifecycleEvent.RESULT
import blikpayment.BlikPaymentComponent
import callbacks.ComponentResult
import card.CardComponent
import card.CardComponentSession
import cardpayment.CardPaymentComponent
import com.adyen.checkout.components.core.OrderResponse
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.StoredPaymentMethod
import com.adyen.checkout.components.core.action.Action
import componenterrors.ComponentError
import continuations.PermissionContinuation
import messaging.BinaryMessenger
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import payment.CompletionData
import payment.LifecycleEventData
import payment.PaymentDetails
import payment.PaymentFlutterApi
import paymenterrors.CancelledError
import paymenterrors.PaymentError
import permissionresults.PermissionResult
import permissions.PermissionRequest
import session.SessionListener
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
class ComponentSessionHandlerTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).get()
    private val sent = mutableListOf<Any?>()

    // Plays the Flutter engine: decodes what the API sends and answers it.
    private val api = PaymentFlutterApi(object : BinaryMessenger {
        override fun send(channel: String, message: ByteBuffer?, callback: ((ByteBuffer?) -> Unit)?) {
            // Each message decodes to a one-element list, and single() both unwraps it and fails
            // if more was sent.
            sent += (PaymentFlutterApi.codec.decodeMessage(message) as List<*>).single()
            // Answering with null completes the send, so the API never waits on a reply.
            callback?.invoke(null)
        }
    })
    private val current = mutableListOf<Any?>()
    private val config = mapOf("clientKey" to "test_key")

    private fun params(method: String, stored: Boolean = false) = mapOf(
        "componentId" to "c1", "paymentMethod" to method, "checkoutConfiguration" to config, "isStoredPaymentMethod" to stored,
    )

    /**
     * The defaults describe a non-stored BLIK method for component c1. A null session id yields
     * the plain view.
     */
    private fun blik(sessionId: String? = null, args: Any? = params("""{"type":"blik"}""")) =
        ComponentSessionHandler(activity, api, sessionId, {}, { current += it }, object : SessionListener {})
            .create(activity, 1, args)

    private fun card(args: Any?, sessionId: String? = null) =
        ComponentSessionHandler(activity, api, sessionId, {}, { current += it }, object : SessionListener {}, 0)
            .create(activity, 1, args)

    @Test
    fun createsBlikViews() {
        val view = blik() as BlikComponent
        val payment = view.paymentComponent!!
        assertEquals(PaymentMethod("blik"), payment.paymentMethod)
        assertEquals(config, payment.configuration)
        assertSame(payment, view.componentWrapper.component)
        assertSame(view.componentWrapper, view.getView())
        assertEquals(listOf(view), current)
        // Only the session id differs from the first call, and it yields BlikComponentSession
        // instead of BlikComponent.
        val session = blik("blikComponentSession") as BlikComponentSession
        assertEquals(PaymentMethod("blik"), session.paymentComponent!!.paymentMethod)
        assertSame(session.paymentComponent, session.componentWrapper.component)
        // The payment method must be JSON. A bare "blik" makes parsing throw JSONException instead
        // of falling back to a type name.
        assertThrows(JSONException::class.java) { blik(args = params("blik")) }
    }

    @Test
    fun createsCardViews() {
        // With the stored flag true, the JSON's id is read into a StoredPaymentMethod. Without the
        // flag, the method's name is kept in a plain PaymentMethod instead.
        val stored = card(params("""{"type":"scheme","id":"s1"}""", stored = true)) as CardComponent
        assertEquals(StoredPaymentMethod("scheme", "s1"), stored.paymentComponent!!.paymentMethod)
        assertSame(stored.paymentComponent, stored.componentWrapper.component)
        val plain = card(params("""{"type":"scheme","name":"Cards"}""")) as CardComponent
        assertEquals(PaymentMethod("scheme", "Cards"), plain.paymentComponent!!.paymentMethod)
        assertEquals(listOf(stored, plain), current)
        val session = card(params("""{"type":"scheme","id":"s2"}""", stored = true), "cardComponentSession") as CardComponentSession
        assertEquals(StoredPaymentMethod("scheme", "s2"), session.paymentComponent!!.paymentMethod)
        assertSame(session.paymentComponent, session.componentWrapper.component)
    }

    @Test
    fun reportsComponentEventsToFlutter() {
        val view = blik() as BlikComponent
        val callback = view.paymentComponent!!.callback
        callback.onError(ComponentError(PaymentError("declined")))
        callback.onResult(ComponentResult("Authorised", "psp", "ref", mapOf("a" to 1), OrderResponse("o1", "data")))
        val order = mapOf("pspReference" to "o1", "orderData" to "data")
        // An error becomes an ERROR completion carrying the exception's toString, class name plus
        // message. A result becomes FINISHED with its fields reordered into PaymentDetails, and
        // the order response is flattened to a map with pspReference and orderData keys.
        assertEquals(listOf(
            LifecycleEventData(RESULT, "c1", CompletionData(CompletionStatus.ERROR, "paymenterrors.PaymentError: declined")),
            LifecycleEventData(RESULT, "c1", CompletionData(CompletionStatus.FINISHED,
                paymentDetails = PaymentDetails("psp", "Authorised", "ref", mapOf("a" to 1), order))),
        ), sent)

        var answer: PermissionResult? = null
        // The continuation is still answered, with PERMISSION_REQUEST_NOT_HANDLED, so the
        // requester is not left waiting.
        callback.handlePermissionRequest(PermissionRequest("android.permission.CAMERA", PermissionContinuation { answer = it }))
        assertEquals(PermissionResult.PERMISSION_REQUEST_NOT_HANDLED, answer)
        assertFalse(callback.onStateDismissed(object : states.ComponentState {}))
        val action = Action("await", "pd")
        // Clearing current first makes the next assertion count only the report caused by
        // dispatchAction.
        current.clear()
        // Dispatching an action re-reports the same view to the listener and stores the action on
        // that view's payment component.
        callback.dispatchAction(action)
        assertEquals(listOf(view), current)
        assertSame(action, view.paymentComponent!!.action)
    }

    @Test
    fun reportsCancellationByMessageOrError() {
        val callback = (card(params("""{"type":"scheme"}""")) as CardComponent).paymentComponent!!.callback
        // Cancellation is detected two ways: a PaymentError carrying the shopper-cancel message,
        // or any CancelledError. Both map to CANCELLED_BY_USER.
        callback.onError(ComponentError(PaymentError("Payment canceled by shopper")))
        callback.onError(ComponentError(CancelledError("closed")))
        assertEquals(listOf(CompletionStatus.CANCELLED_BY_USER, CompletionStatus.CANCELLED_BY_USER),
            sent.map { (it as LifecycleEventData).completionData!!.completionStatus })
    }
}
