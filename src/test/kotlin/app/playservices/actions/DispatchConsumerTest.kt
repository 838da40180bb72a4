/*
 * Exercises DispatchConsumer and DispatchAction, whose integer first argument picks what each
 * instance does with the other constructor arguments. Each test builds one instance, invokes it
 * once and checks one side effect: fields written into a GooglePayConfigBuilder, an activity
 * launch recorded by the Robolectric shadow activity, or a delivery to the credential callback.
 * The shared callback appends "ok" for every result and the error object itself for every error to
 * seen. The assertions therefore compare seen against the exact expected sequence of outcomes.
 */
package app.playservices.actions

import android.app.Activity
import android.app.PendingIntent
import android.content.*
import android.os.*
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity
import app.payment.*
import beginsignin.BeginSignInController
import com.adyen.checkout.googlepay.*
import com.google.android.gms.auth.api.identity.BeginSignInResult
import coroutinehandlers.HandlerDispatcher
import credentialerrors.CredentialFailure
import credentials.CredentialCallback
import googlepayconfig.GooglePayConfigBuilder
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import signinintent.SignInIntentController
import tasks.ResumeTask

@RunWith(RobolectricTestRunner::class)
class DispatchConsumerTest {
    /**
     * JUnit 4 builds a fresh test instance for each test method, so seen starts empty in every
     * test.
     */
    private val seen = mutableListOf<Any?>()
    private val callback = object : CredentialCallback<Any?, Any?> {
        override fun onResult(result: Any?) { seen += "ok" }
        override fun onError(e: Any?) { seen += e }
    }

    @Test
    fun configuresGooglePay() {
        // The preset values show which builder fields kind 2 overwrites, for example the "old"
        // merchant info.
        val b = GooglePayConfigBuilder().apply { allowCreditCards = false; merchantInfo = MerchantInfo("old", null) }
        DispatchConsumer(2, GooglePayOptions(GooglePayEnvironment.TEST, "acc", null, PriceType.FINAL_PRICE, listOf("VISA", null),
            emailRequired = true, shippingAddressParameters = ShippingAddressOptions(listOf("NL")),
            billingAddressParameters = BillingAddressOptions("FULL", true)), "NL")(b)
        // The expected values trace the mapping. The TEST environment becomes 3 and FINAL_PRICE
        // becomes "FINAL". The null entry in the card-network list is dropped. The options' null
        // merchant info replaces the preset "old" one, and allowCreditCards stays false.
        assertEquals(listOf(3, "NL", "acc", null, "FINAL", listOf("VISA"), null, false, true,
            ShippingAddressParameters(listOf("NL")), BillingAddressParameters("FULL", true)),
            b.run { listOf(googlePayEnvironment, countryCode, merchantAccount, merchantInfo, totalPriceStatus, allowedCardNetworks,
                allowedAuthMethods, allowCreditCards, emailRequired, shippingAddressParameters, billingAddressParameters) })
        // This second call reuses the same builder. PRODUCTION becomes 1, and the shipping
        // parameters from the first call are reset to null, so each call overwrites those fields
        // rather than merging with earlier values.
        DispatchConsumer(2, GooglePayOptions(GooglePayEnvironment.PRODUCTION), "US")(b)
        assertEquals(listOf(1, null), listOf(b.googlePayEnvironment, b.shippingAddressParameters))
    }

    @Test
    fun launchesSignInUnlessCancelled() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val pending = PendingIntent.getActivity(activity, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        // With an uncancelled signal, kind 1 passes the result's pending intent to
        // BeginSignInController. The controller must then start HiddenActivity with the
        // BEGIN_SIGN_IN type and the pending intent as extras.
        DispatchConsumer(1, CancellationSignal(), BeginSignInController(activity, Runnable::run, callback))(BeginSignInResult(pending))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(HiddenActivity::class.java.name, started.component!!.className)
        assertEquals("BEGIN_SIGN_IN", started.getStringExtra("TYPE"))
        assertEquals(pending, started.getParcelableExtra("EXTRA_FLOW_PENDING_INTENT"))
        // A signal that is cancelled before the call makes kind 3 skip the launch, so the shadow
        // activity records no started activity.
        val cancelled = CancellationSignal().apply { cancel() }
        DispatchConsumer(3, cancelled, SignInIntentController(activity, Runnable::run, callback))(pending)
        assertNull(shadowOf(activity).nextStartedActivity)
        // The ActivityNotFoundException thrown by startActivity must reach the callback's onError
        // as a CredentialFailure. single() also proves it is reported exactly once.
        val failing = object : ContextWrapper(activity) { override fun startActivity(i: Intent) = throw ActivityNotFoundException() }
        DispatchConsumer(3, CancellationSignal(), SignInIntentController(failing, Runnable::run, callback))(pending)
        assertTrue(seen.single() is CredentialFailure)
    }

    @Test
    fun deliversCredentialResultsOnTheExecutor() {
        val posted = mutableListOf<Runnable>()
        // This executor only queues tasks, so nothing reaches the callback until the test runs the
        // queue by hand.
        val executor = Executor { posted += it }
        val failure = CredentialFailure("no")
        val context = RuntimeEnvironment.getApplication()
        DispatchConsumer(0, executor, callback)(failure)
        DispatchAction(1, executor, callback)()
        DispatchAction(2, BeginSignInController(context, executor, callback), failure)()
        DispatchAction(3, SignInIntentController(context, executor, callback), failure)()
        // Nothing has run inline yet, which proves all four deliveries went through the executor.
        assertTrue(seen.isEmpty())
        posted.forEach(Runnable::run)
        // The order matches submission order. First comes the failure from kind 0, then "ok" from
        // DispatchAction kind 1, then the failure forwarded by each of the two controllers.
        assertEquals(listOf(failure, "ok", failure, failure), seen)
        val ref = Ref.ObjectRef<Any?>()
        // The ref's element is set after construction but before the call, so kind 0 must read the
        // ref at invocation time to deliver "b".
        DispatchAction(0, { v: Any? -> seen += v }, ref).also { ref.element = "b" }()
        assertEquals("b", seen.last())
        val handler = Handler(Looper.getMainLooper())
        val task = ResumeTask { }
        handler.postDelayed(task, 10)
        // Kind 9, given a HandlerDispatcher and an exception, must remove the still-pending
        // delayed task from the handler.
        DispatchConsumer(9, HandlerDispatcher(handler), task)(IllegalStateException())
        assertFalse(handler.hasCallbacks(task))
    }
}
