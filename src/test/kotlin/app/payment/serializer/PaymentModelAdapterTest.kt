/*
 * Tests helpers reached through PaymentModelAdapter and the SDK models' SERIALIZERs: JSON round
 * trips and defaults, and hex and UTF-8 byte strings. It also covers a modular multiply by an
 * inverse power of two, span-aware deletion, key factories, resource lookup, task results and card
 * elevation. Recorder logs batch-edit brackets with the text at that moment, so a test sees both
 * that an edit happened and what it left.
 */
package app.payment.serializer

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Selection
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.inputmethod.BaseInputConnection
import cardview.CardDrawable
import cardview.CardShadowHelper
import cardview.CompatCardView
import com.adyen.checkout.card.internal.data.model.Brand
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.Item
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.components.core.StoredPaymentMethod
import com.adyen.checkout.components.core.internal.data.model.AnalyticsTrackLog
import com.adyen.checkout.components.core.internal.data.model.AnalyticsTrackRequest
import com.adyen.checkout.components.core.paymentmethod.GenericPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.OpenBankingPaymentMethod
import com.adyen.checkout.googlepay.BillingAddressParameters
import com.adyen.checkout.googlepay.internal.data.model.CardParameters
import com.adyen.checkout.sessions.core.SessionSetupConfiguration
import com.adyen.checkout.sessions.core.SessionSetupResponse
import com.adyen.checkout.sessions.core.internal.data.model.SessionDetailsRequest
import com.google.android.gms.tasks.Tasks
import errors.CodedException
import locator.ResourceLocator
import math.ModularInverse
import model.ModelSerializer
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import parse.ModelParseException
import span.MarkerSpan
import java.math.BigInteger
import java.security.KeyFactory
import kotlin.math.ceil

@RunWith(RobolectricTestRunner::class)
class PaymentModelAdapterTest {

    /**
     * Serialises to a JSONObject and parses it back, relying on the model's equals; a field lost
     * in either direction makes the two differ.
     */
    private fun <T> assertRoundTrip(serializer: ModelSerializer<T>, model: T) =
        assertEquals(model, serializer.fromJson(serializer.toJson(model)!!))

    @Test
    fun modelsRoundTripWithTheirDefaultsAndErrors() {
        val details = JSONObject().put("redirectResult", "abc")
        assertRoundTrip(SessionSetupResponse.SERIALIZER,
            SessionSetupResponse("s", "d", Amount("EUR", 1000), "2030",
                PaymentMethodsApiResponse(listOf(StoredPaymentMethod("scheme", "s")), listOf(PaymentMethod("ideal", "iDEAL"))),
                "app://", SessionSetupConfiguration(true, true, null, false), "nl"))
        assertRoundTrip(AnalyticsTrackRequest.SERIALIZER,
            AnalyticsTrackRequest("c", "p", emptyList(), listOf(AnalyticsTrackLog("l", "action", "shown")), emptyList()))
        assertRoundTrip(SessionDetailsRequest.SERIALIZER, SessionDetailsRequest("data", "pd", details))
        assertRoundTrip(GenericPaymentMethod.SERIALIZER, GenericPaymentMethod("twint", "a", "s", "sdk"))
        assertRoundTrip(OpenBankingPaymentMethod.SERIALIZER, OpenBankingPaymentMethod("openbanking_UK", "a", null, "b"))
        assertRoundTrip(CardParameters.SERIALIZER, CardParameters(listOf("PAN_ONLY"), listOf("VISA"), false, true,
            listOf("NL"), null, null, true, BillingAddressParameters("FULL", true)))
        val brand = Brand("visa", true, true, "required", "optional", 16, "visa", "Visa")
        assertRoundTrip(Brand.SERIALIZER, brand)
        assertRoundTrip(ActionComponentData.SERIALIZER, ActionComponentData("pd", details))
        assertRoundTrip(Item.SERIALIZER, Item("i1", "Shoes"))

        // Brand's last constructor value, Visa, is written under the key localeBrand.
        assertEquals("Visa", Brand.SERIALIZER.toJson(brand)!!.getString("localeBrand"))
        // An empty object parses without failing: the first, second and fourth fields become empty
        // strings and the rest null.
        assertEquals(SessionSetupResponse("", "", null, "", null, null, null, null), SessionSetupResponse.SERIALIZER.fromJson(JSONObject()))
        val card = CardParameters.SERIALIZER.fromJson(JSONObject())!!
        // Missing booleans in CardParameters read as false.
        assertFalse(card.isAllowPrepaidCards || card.isBillingAddressRequired)
        // A request with every field null still round-trips.
        assertRoundTrip(AnalyticsTrackRequest.SERIALIZER, AnalyticsTrackRequest(null, null, null, null, null))
        val badInfo = JSONObject("""{"info":[1]}""")
        // An info array holding a number instead of an object makes parsing throw
        // ModelParseException.
        assertThrows(ModelParseException::class.java) { AnalyticsTrackRequest.SERIALIZER.fromJson(badInfo) }
    }

    @Test
    fun byteStringsFromHexAndText() {
        // Each pair of hex digits becomes one byte, so 0aff gives 0x0a and 0xff; an odd digit
        // count like 0af can't be paired and is rejected.
        assertArrayEquals(byteArrayOf(0x0a, 0xff.toByte()), PaymentModelAdapter.parseHex("0aff").data)
        assertThrows(IllegalArgumentException::class.java) { PaymentModelAdapter.parseHex("0af") }
        // The result keeps both the text and its UTF-8 bytes, two bytes for é.
        val bytes = PaymentModelAdapter.fromUtf8String("é")
        assertEquals("é", bytes.text)
        assertArrayEquals("é".toByteArray(), bytes.data)
    }

    @Test
    fun modularMultiplyDividesByPowersOfTwo() {
        for (modulus in intArrayOf(97, 1_000_003)) {
            // The value from ModularInverse.compute(-modulus) is passed as the multiply's second
            // argument.
            val inverse = ModularInverse.compute(-modulus)
            // 5, 32, 40 and 64 bits cover shifts below, at and beyond one 32-bit word.
            for (bits in intArrayOf(5, 32, 40, 64)) {
                val r = PaymentModelAdapter.modularMultiply(modulus, inverse, bits)
                // Shifting r left by bits and reducing gives 1, so r equals the inverse of 2 to
                // the power bits, modulo the modulus.
                val back = BigInteger.valueOf(r.toLong()).shiftLeft(bits).mod(BigInteger.valueOf(modulus.toLong()))
                assertEquals(BigInteger.ONE, back)
            }
            // modelType is 14 for either modulus.
            assertEquals(14, PaymentModelAdapter(modulus).modelType)
        }
    }

    private class Recorder(private val text: CharSequence) :
        BaseInputConnection(View(RuntimeEnvironment.getApplication()), true) {
        val events = mutableListOf<String>()
        /**
         * text is the live builder, so each entry shows its content at that moment: begin before
         * the deletion, end after it.
         */
        override fun beginBatchEdit() = events.add("begin $text")
        override fun endBatchEdit() = events.add("end $text")
    }

    /**
     * Builds editable text with a MarkerSpan over spanStart to spanEnd, skipped when the range is
     * empty, and a selection; selEnd defaults to cursor, giving a collapsed cursor.
     */
    private fun text(s: String, spanStart: Int, spanEnd: Int, cursor: Int, selEnd: Int = cursor) = SpannableStringBuilder(s).apply {
        if (spanEnd > spanStart) setSpan(MarkerSpan(), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        Selection.setSelection(this, cursor, selEnd)
    }

    @Test
    fun deleteSpanRangeWidensToTouchedSpans() {
        val chars = text("abXYZcd", 2, 5, 4)
        val editor = Recorder(chars)
        // With the cursor at 4 inside the span over XYZ (2 to 5) and arguments 1 and 0, the whole
        // span is deleted inside one batch edit, leaving abcd.
        assertTrue(PaymentModelAdapter.deleteSpanRange(editor, chars, 1, 0, false))
        assertEquals(listOf("begin abXYZcd", "end abcd"), editor.events)

        // The surrogate pair sits at indexes 1 and 2 under the span 1 to 3; with the cursor at 3
        // and the last flag true, the whole pair is removed, leaving xy.
        val emoji = text("x\uD83D\uDE00y", 1, 3, 3)
        assertTrue(PaymentModelAdapter.deleteSpanRange(Recorder(emoji), emoji, 1, 0, true))
        assertEquals("xy", emoji.toString())
    }

    @Test
    fun deleteSpanRangeDeletesNothingWithoutASpanOrOnASelectionOrBrokenPair() {
        // The three cases are no span, a selection from 1 to 4 instead of a cursor, and a lone low
        // surrogate inside the span. Each must return false, leave the text unchanged and open no
        // batch edit.
        val cases = listOf(text("abcd", 0, 0, 2), text("abXYZcd", 2, 5, 1, 4), text("a\uDE00b", 0, 3, 2))
        for (chars in cases) {
            val editor = Recorder(chars)
            val before = chars.toString()
            assertFalse(PaymentModelAdapter.deleteSpanRange(editor, chars, 1, 1, true))
            assertEquals(before, chars.toString())
            assertTrue(editor.events.isEmpty())
        }
    }

    @Test
    fun keyFactoriesResourceLookupAndTasks() {
        val adapter = PaymentModelAdapter(14, 0)
        // With a null provider a factory for the algorithm is still returned; with a provider, the
        // factory comes from that provider.
        assertEquals("RSA", adapter.createKeyFactory("RSA", null)!!.algorithm)
        val provider = KeyFactory.getInstance("EC").provider
        assertEquals(provider, adapter.createKeyFactory("EC", provider)!!.provider)

        fun locator(primary: Int, fallback: Int) = object : ResourceLocator {
            override fun findPrimaryId(context: Context?, path: String?, allowed: Boolean) = primary
            override fun findFallbackId(context: Context?, path: String?) = fallback
        }
        // A found primary id of 5 gives fallback 0 and kind 1; a primary of 0 takes the fallback 7
        // and kind -1.
        for ((ids, expected) in listOf(5 to 7 to listOf(5, 0, 1), 0 to 7 to listOf(0, 7, -1))) {
            val found = adapter.lookupResourceLocation(null, "m", locator(ids.first, ids.second))
            assertEquals(expected, listOf(found.primaryId, found.fallbackId, found.kind))
        }

        // then turns a successful task into one with a null result, dropping the value. It turns a
        // failed task into a CodedException with code INTERNAL_ERROR and the original message.
        val done = adapter.then(Tasks.forResult<Any?>("value"))
        assertTrue(done.isSuccessful)
        assertNull(done.result)
        val failed = adapter.then(Tasks.forException(IllegalStateException("boom"))).exception as CodedException
        assertEquals(listOf("INTERNAL_ERROR", "boom"), listOf(failed.code, failed.message))
    }

    @Test
    fun cardElevationRedrawsOnChangeAndPadsForTheShadow() {
        var redraws = 0
        val card = object : CompatCardView(RuntimeEnvironment.getApplication()) {
            // Counts invalidation requests reaching the view instead of drawing.
            override fun invalidateDrawable(drawable: Drawable) { redraws++ }
        }
        val drawable = CardDrawable(0xff3366cc.toInt(), 0f, 3f)
        card.background = drawable
        card.setUseCompatPadding(true)
        val adapter = PaymentModelAdapter(14, 0)
        adapter.setCardElevation(card.frame, 4f)
        adapter.setCardElevation(card.frame, 4f)
        // Setting the same elevation twice invalidates only once, so an unchanged value causes no
        // redraw; maxElevation becomes 4.
        assertEquals(listOf(1, 4f), listOf(redraws, drawable.maxElevation))
        // With compat padding on, the view's padding is the CardShadowHelper result for 4 and 3,
        // rounded up.
        val horizontal = ceil(CardShadowHelper.calculateHorizontalPadding(4f, 3f, true)).toInt()
        val vertical = ceil(CardShadowHelper.calculateVerticalPadding(4f, 3f, true)).toInt()
        assertEquals(listOf(horizontal, vertical), listOf(card.paddingLeft, card.paddingTop))

        card.setUseCompatPadding(false)
        adapter.setCardElevation(card.frame, 4f)
        // The elevation is still 4, yet after compat padding is switched off a second invalidation
        // happens and padding drops to zero.
        assertEquals(listOf(2, 0, 0), listOf(redraws, card.paddingLeft, card.paddingTop))
    }
}
