/*
 * Runs one table of checks over three view factories. For each, both createView and inflateView
 * must build the factory's single view class for its single view type. Any other type must throw
 * IllegalArgumentException.
 */
package payment

import android.view.LayoutInflater
import app.countries.CountryViewType
import app.countries.ViewFactory
import app.flutter.platformview.DefaultViewType
import app.flutter.platformview.PlatformViewFactory
import com.adyen.checkout.ui.core.internal.ui.view.ProcessingPaymentView
import nativeviews.NativePlatformView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.CountryView

/** The three view factories: PlatformViewFactory, app.countries.ViewFactory and ProcessingViewFactory. */
@RunWith(RobolectricTestRunner::class)
class ProcessingViewFactoryTest {
    @Test
    fun eachFactoryMakesItsOneViewForItsOneType() {
        val context = RuntimeEnvironment.getApplication()
        val inflater = LayoutInflater.from(context)
        val cases = listOf(
            Triple(PlatformViewFactory, DefaultViewType, NativePlatformView::class.java),
            Triple(ViewFactory, CountryViewType, CountryView::class.java),
            Triple(ProcessingViewFactory(), IdealViewType, ProcessingPaymentView::class.java),
        )
        for ((factory, type, viewClass) in cases) {
            assertTrue(viewClass.isInstance(factory.createView(type, context)))
            assertTrue(viewClass.isInstance(factory.inflateView(type, inflater)))
            // This picks a type the factory does not own. It is IdealViewType for the first two
            // factories and DefaultViewType for the processing factory.
            val other = if (type == IdealViewType) DefaultViewType else IdealViewType
            val error = assertThrows(IllegalArgumentException::class.java) { factory.createView(other, context) }
            // All three factories use the same rejection message.
            assertEquals("Unsupported view type", error.message)
        }
    }
}
