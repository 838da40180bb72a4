/*
 * Checks that FilterPaymentMethodsSuspend parses payment-methods JSON, filters it by
 * PaymentSettings and starts with the result. The test reads what was started from the params,
 * context, launcher and options held statically by a5.f_2. Main is swapped for a
 * StandardTestDispatcher and params is cleared before each test, so nothing from one test carries
 * into the next.
 */
package app.payment.flow

import android.content.ContextWrapper
import app.payment.PaymentSettings
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.StoredPaymentMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.*
import org.json.JSONException
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class FilterPaymentMethodsSuspendTest {
    private val app = RuntimeEnvironment.getApplication()
    private val launcher = Any()
    private val controller = PaymentController(ContextWrapper(app), launcher) {}
    private val json = """{"paymentMethods": [{"type": "scheme"}, {"type": "giftcard"}],
        "storedPaymentMethods": [{"type": "giftcard"}, {"type": "scheme"}]}"""

    @Before
    fun setUp() {
        Dispatchers.setMain(StandardTestDispatcher())
        // params is shared static state; clearing it lets the malformed-JSON test read null as
        // nothing started.
        a5.f_2.params = null
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun startsDropInWithTheFilteredMethods() = runTest {
        // With PaymentSettings(false, true), both lists lose their giftcard entries. The started
        // options are the same object as started.a.c and hold giftCardsEnabled false.
        FilterPaymentMethodsSuspend(json, controller, PaymentSettings(false, true))(this)
        val started = a5.f_2.params!!
        assertEquals(listOf(PaymentMethod("scheme")), started.b.paymentMethods)
        assertEquals(listOf(StoredPaymentMethod("scheme")), started.b.storedPaymentMethods)
        assertSame(app, a5.f_2.context)
        assertSame(launcher, a5.f_2.launcher)
        assertSame(started.a.c, a5.f_2.options)
        assertEquals(false, a5.f_2.options!!.getBoolean("giftCardsEnabled", true))

        // With PaymentSettings(true, false), the gift card stays in paymentMethods and
        // storedPaymentMethods is empty. Across the two runs, the first flag matches keeping gift
        // cards and the second matches keeping stored methods.
        FilterPaymentMethodsSuspend(json, controller, PaymentSettings(true, false))(this)
        assertEquals(listOf("scheme", "giftcard"), a5.f_2.params!!.b.paymentMethods!!.map { it.type })
        assertEquals(emptyList<StoredPaymentMethod>(), a5.f_2.params!!.b.storedPaymentMethods)
    }

    @Test
    fun malformedJsonThrowsBeforeDropInStarts() = runTest {
        // Parsing fails with JSONException before anything starts, so params stays null.
        val error = runCatching { FilterPaymentMethodsSuspend("{", controller, PaymentSettings(true, true))(this) }
        assertTrue(error.exceptionOrNull() is JSONException)
        assertNull(a5.f_2.params)
    }
}
