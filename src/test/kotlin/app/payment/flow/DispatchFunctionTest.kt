/*
 * Pins down what DispatchFunction returns for each kind number, plus a constructor taking a
 * ClockSource that prunes stored timestamp sets. Kinds 11 and 12 describe and print JSON elements.
 * The f helper builds a fresh instance per call, so no state carries between assertions.
 */
package app.payment.flow

import android.content.res.Configuration
import android.location.Location
import android.view.View
import app.checkout.util.ClockSource
import com.adyen.checkout.ui.core.internal.ui.view.AdyenSwipeToRevealLayout
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DispatchFunctionTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun f(kind: Int, arg: Any?) = DispatchFunction(kind).invoke(arg)

    @Test
    fun simpleBodies() {
        // Kind 1 returns an iterator over the sequence, and kind 2 returns its argument unchanged.
        assertEquals(listOf(1, 2), (f(1, sequenceOf(1, 2)) as Iterator<*>).asSequence().toList())
        assertEquals("x", f(2, "x"))
        // Kind 3 is true for an AdyenSwipeToRevealLayout and false for a plain View; kind 4 is
        // true for null and false for an empty string.
        assertEquals(listOf(true, false), listOf(f(3, AdyenSwipeToRevealLayout(app)), f(3, View(app))))
        assertEquals(listOf(true, false), listOf(f(4, null), f(4, "")))
        // Kind 5 returns the element when it is a dispatcher and null for other context elements.
        assertEquals(listOf(Dispatchers.IO, null), listOf(f(5, Dispatchers.IO), f(5, CoroutineName("n"))))
        val night = Configuration(app.resources.configuration).apply {
            uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL
        }
        // Kind 8 is true for resources whose configuration has night mode on and false for the
        // default test configuration.
        assertEquals(listOf(true, false), listOf(f(8, app.createConfigurationContext(night).resources), f(8, app.resources)))
        val location = Location("gps").apply { latitude = 52.37; longitude = 4.89 }
        // Kinds 9 and 10 read latitude and longitude.
        assertEquals(listOf(52.37, 4.89), listOf(f(9, location), f(10, location)))
    }

    @Test
    fun keepsTodaysTimestampSetsAndStoresTheirCount() {
        // today is formatted by the same ClockSource function the pruning uses, so the kept set's
        // entry matches.
        val today = ClockSource.formatTimestamp(System.currentTimeMillis())
        val prefs = T0.b_2()
        prefs.e(T0.e_2("kept"), setOf(today, "2000-01-01"))
        prefs.e(T0.e_2("dropped"), setOf("2000-01-01"))
        prefs.e(T0.e_2("name"), "shopper")
        // Timestamp sets keep only today's entry, a set left empty is removed, and the non-set
        // value stays. countKey ends up 1, with one set holding one entry kept.
        DispatchFunction(ClockSource()).invoke(prefs)
        assertEquals(
            mapOf(T0.e_2("kept") to setOf(today), T0.e_2("name") to "shopper", ClockSource.countKey to 1L),
            prefs.a(),
        )
    }

    @Test
    fun describesAndPrintsJsonElements() {
        // Kind 11 adds five elements to the builder in the order listed, the fourth describing
        // JsonObject.
        val descriptor = buildClassSerialDescriptor("kotlinx.serialization.json.JsonElement") { f(11, this) }
        assertEquals(listOf("JsonPrimitive", "JsonNull", "JsonLiteral", "JsonObject", "JsonArray"), descriptor.elementNames.toList())
        assertEquals("kotlinx.serialization.json.JsonObject", descriptor.getElementDescriptor(3).serialName)
        // Kind 12 prints an entry as the quoted key with its inner quote escaped, a colon and the
        // value, so a"b with 1 becomes "a\"b":1.
        assertEquals("\"a\\\"b\":1", f(12, mapOf("a\"b" to JsonPrimitive(1)).entries.first()))
    }
}
