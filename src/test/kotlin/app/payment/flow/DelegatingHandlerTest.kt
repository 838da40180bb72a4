/*
 * Robolectric tests that drive DelegatingHandler and DelegatingCallback against real Android views
 * and small fakes, checking that each case forwards its event to the right target. They cover text
 * input, availability results, search view insets and padding, touch exploration and class
 * matching. They also cover futures, surfaces, image closing and resizing, a numeric mapping,
 * key-event results, list mapping and a dependency container. Each check reads only state left on
 * the objects it passed in.
 */
package app.payment.flow

import android.graphics.Insets
import android.text.SpannableStringBuilder
import android.view.View
import android.view.WindowInsets
import android.widget.AutoCompleteTextView
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.search.SearchBar
import com.google.android.material.search.SearchView
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.util.concurrent.Executor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DelegatingHandlerTest {

    /**
     * A getter, so each use asks the current Robolectric environment for its application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun fieldAndViewEventsReachTheirTargets() {
        val d = TextInputLayout(context).apply { error = "bad" }
        val delegate = T6.b_2()
        // Case 12 on the layouts clears the error set above and records one input on the delegate,
        // and the text change that follows records a second.
        DelegatingHandler(O5.c_2(O5.c_2.Layouts(null, d, null), delegate), 12).g(null)
        DelegatingCallback(V6.g(delegate), 0).g(SpannableStringBuilder("1234"))
        // inputs keeps call order: the layout event's input first, with b equal to 6, then the
        // typed text.
        assertEquals(6, (delegate.inputs[0] as E6.g).b)
        assertEquals("1234", (delegate.inputs[1] as O5.b_2).a.toString())
        assertEquals(null, d.error)

        val googlePay = U5.b_2()
        // Two calls record both states in order but send only one message to e1.
        listOf(false, true).forEach { DelegatingCallback(googlePay, 0).m(it, com.adyen.checkout.components.core.PaymentMethod()) }
        assertEquals(listOf(false, true), googlePay.states)
        assertEquals(listOf("Google Pay is not available"), googlePay.e1.sent.map { (it as H5.j_2).message })

        val search = SearchView(context)
        // Insets.of takes left, top, right and bottom, so the system window insets here are 1, 24,
        // 3 and 0.
        val insets = WindowInsetsCompat(WindowInsets.Builder().setSystemWindowInsets(Insets.of(1, 24, 3, 0)).build())
        DelegatingCallback(search, 0).onApplyWindowInsets(search, insets)
        // The top inset of 24 becomes the minimum height of h.
        assertEquals(24, search.h.minimumHeight)
        search.g.layoutDirection = View.LAYOUT_DIRECTION_RTL
        // In right-to-left layout, 17 is 16 plus the left inset 1 and 11 is 8 plus the right inset
        // 3, so 8 and 16 swap sides. Top and bottom stay 2 and 4, without the top inset.
        DelegatingHandler(search, 0).f(search, insets, I1.h_2(8, 2, 16, 4))
        assertEquals(listOf(17, 2, 11, 4), search.g.run { listOf(paddingLeft, paddingTop, paddingRight, paddingBottom) })

        val bar = SearchBar(context)
        // Enabling touch exploration makes the bar focusable in touch mode and marks the icon not
        // important for accessibility.
        DelegatingCallback(bar, 0).onTouchExplorationStateChanged(true)
        val icon = View(context)
        val menu = AutoCompleteTextView(context).apply { keyListener = null }
        DelegatingHandler(fa.h_2(icon, menu), 0).onTouchExplorationStateChanged(true)
        assertTrue(bar.isFocusableInTouchMode)
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, icon.importantForAccessibility)
        // b accepts the bar because its class appears in the given array.
        assertTrue(DelegatingHandler(arrayOf<Class<*>?>(SearchBar::class.java), 0).b(bar))
    }

    @Test
    fun futuresAndRemainingCallbacksDoTheirWork() {
        val future = qa.b_2()
        val i = Y.i_2()
        // o returns a description naming the future, and completing the future afterwards still
        // reaches i.a, so the link outlives the call.
        DelegatingCallback(future, 7).o(i).let { assertEquals("nonCancellationPropagating[$future]", it) }
        future.complete("v")
        assertEquals("v", i.a.get())
        val surface = F.V_2()
        // Case 6 on a surface returns a description of its close and stores i in surface.f.
        assertEquals("DeferrableSurface-close($surface)" to i, DelegatingHandler(surface, 6).o(i) to surface.f)

        var closed = false
        // Case 0 acquires the latest image and closes it within the call.
        DelegatingCallback(J5.k_2(), 0).c(object : F.e0_2 { override fun acquireLatestImage() = AutoCloseable { closed = true } })
        assertTrue(closed)

        val picked = File.createTempFile("pick", ".jpg")
        val request = Vb.s_2(Vb.ImageResizer())
        request.Y = E7.M_2(null, Vb.w_2(100.0, null, 80))
        // Resizing writes a file named with a scaled_ prefix beside the picked one, stores its
        // path on the request and deletes the picked file.
        DelegatingHandler(request, 0).a(picked.path)
        assertEquals(File(picked.parentFile, "scaled_" + picked.name).path, request.path)
        assertFalse(picked.exists())

        // For M1.u_2(30, 100), input 2,500,000 gives 75 and 9,000,000 gives 99; both lie between
        // the two constructor values.
        assertEquals(listOf(75L, 99L), listOf(2_500_000L, 9_000_000L).map { DelegatingHandler(M1.u_2(30, 100), 0).c(it) })

        val handled = ArrayList<Boolean>()
        val keys = DelegatingHandler(DelegatingHandler(Ae.c_2 { handled.add(it) }, 0), 0)
        // Only an object with handled true reports true; null and an object without the key report
        // false, and each call reports exactly once.
        listOf(JSONObject("{\"handled\":true}"), null, JSONObject("{}")).forEach { keys.e(it) }
        assertEquals(listOf(true, false, false), handled)

        // h returns one entry per int in the array, carrying those ints in order in e.
        assertEquals(listOf(4, 0), DelegatingHandler(H1.j_2(), 0).h(2, h1.S_2(2), intArrayOf(4, 0))!!.map { (it as H1.g).e })

        val background = La.s_2(Thread::class.java, Executor::class.java)
        val container = ya.p_2(La.s_2.a(Ga.h_2::class.java) to Ga.h_2("app", "1:2"), background to Executor { })
        // k builds a controller whose b joins the two Ga.h_2 strings with a plus sign and whose e
        // is the container's executor for background.
        val controller = DelegatingHandler(background, 0).k(container) as Ta.c_2
        assertEquals("app+1:2", controller.b)
        assertEquals(container.f(background), controller.e)
    }
}
