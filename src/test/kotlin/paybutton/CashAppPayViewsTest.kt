/*
 * Covers the button view, which wraps an inner button and forwards its enabled state and clicks to
 * it. It also covers the toggle view, whose attach takes only a CashAppPayToggleDelegate and binds
 * a switch to the delegate's store-payment choice. The lifecycle owner throws if its lifecycle is
 * read, so these tests pass only while attach never reads it.
 */
package paybutton

import android.app.Application
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.cash.paykit.core.ui.CashAppPayButton
import cashappdelegate.CashAppPayToggleDelegate
import cashappparams.CashAppPayComponentParams
import delegates.CheckoutDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CashAppPayViewsTest {

    /**
     * This is a getter, so each use fetches the application that Robolectric set up for the
     * current test.
     */
    private val context: Application get() = RuntimeEnvironment.getApplication()

    private val owner = object : LifecycleOwner {
        override val lifecycle: Lifecycle get() = error("not used")
    }

    @Test
    fun buttonViewForwardsEnabledStateAndClicks() {
        val view = CashAppPayButtonView(context)
        val button = view.findViewById<CashAppPayButton>(2131296777)!!
        assertEquals(button, view.binding.content)
        // Disabling the wrapper view must also disable the inner button.
        view.isEnabled = false
        assertFalse(button.isEnabled)
        var clicks = 0
        // The listener goes on the wrapper but the click is made on the inner button, so this
        // checks forwarding. performClick returns true only when a listener ran.
        view.setOnClickListener { clicks++ }
        view.isEnabled = true
        assertTrue(button.performClick())
        assertEquals(1, clicks)
    }

    @Test
    fun toggleViewShowsSwitchWhenCheckedByDefaultAndReportsChanges() {
        val view = CashAppPayToggleView(context)
        val padding = context.resources.getDimension(R.dimen.adyen_checkout_component_padding).toInt()
        // Left, top and right get the component padding dimension, while the bottom gets 0.
        assertEquals(listOf(padding, padding, padding, 0),
            listOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom))

        val delegate = CashAppPayToggleDelegate(CashAppPayComponentParams(isCheckedByDefault = true))
        view.attach(delegate, owner, context)
        val toggle = view.findViewById<SwitchCompat>(2131296908)!!
        assertEquals(View.VISIBLE, toggle.visibility)
        // With no user change yet, the choice stays null even when checked-by-default is set.
        assertNull(delegate.isStorePaymentSelected)
        // Flipping the switch writes its new checked state into the delegate.
        toggle.isChecked = !toggle.isChecked
        assertEquals(toggle.isChecked, delegate.isStorePaymentSelected)

        val hidden = CashAppPayToggleView(context)
        hidden.attach(CashAppPayToggleDelegate(CashAppPayComponentParams(false)), owner, context)
        // With checked-by-default false, the switch is GONE, not merely INVISIBLE, so it takes no
        // space.
        assertEquals(View.GONE, hidden.findViewById<View>(2131296908)!!.visibility)
    }

    @Test
    fun toggleViewRefusesOtherDelegates() {
        val error = assertThrows(IllegalArgumentException::class.java) {
            CashAppPayToggleView(context).attach(object : CheckoutDelegate {}, owner, context)
        }
        assertEquals("Unsupported delegate type", error.message)
    }
}
