/*
 * Tests ModelJsonAdapter, whose constructor argument picks which unrelated job an instance does.
 * That argument is an integer kind, or objects such as SmsRetrieverApi or camera state. The file
 * also tests the SERIALIZER objects of several checkout models, converting them to JSONObject and
 * back and checking what happens when required fields are missing. The adapter tests cover
 * gift-card method building, cipher and locale lookup, a one-time clock offset, an SMS retriever
 * binder call, component-container factories and resolveFlexibleType's erasure rules. Some tests
 * rely on global state, so they reset NtpClock or TransportRegistry before acting.
 */
package checkout.json

import android.hardware.camera2.CameraCharacteristics
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.SystemClock
import camerastate.CameraStateHolder
import cameracompat.CharacteristicsProvider
import cards.EncryptedCardData
import com.adyen.checkout.card.internal.data.model.BinLookupRequest
import com.adyen.checkout.components.core.Installments
import com.adyen.checkout.components.core.OrderRequest
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.internal.data.model.AnalyticsTrackInfo
import com.adyen.checkout.components.core.paymentmethod.*
import com.adyen.checkout.googlepay.SoftwareInfo
import com.adyen.checkout.sessions.core.*
import com.adyen.checkout.sessions.core.internal.data.model.SessionCancelOrderRequest
import com.adyen.checkout.sessions.core.internal.data.model.SessionSetupRequest
import com.google.android.gms.tasks.TaskCompletionSource
import container.ComponentContainer
import db.*
import erasure.UpperBoundEraser
import errors.ModelSerializationException
import firelog.TransportRegistry
import hardware.*
import javatypes.*
import kotlinx.coroutines.Dispatchers
import model.ModelSerializer
import ntp.NtpClock
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock
import quirks.QuirkSet
import smsretriever.SmsRetrieverApi
import smsretriever.SmsRetrieverClientImpl
import typeparams.TypeParameter
import types.*
import java.security.NoSuchAlgorithmException
import java.time.Duration
import java.util.Locale
import javax.crypto.Cipher

@RunWith(RobolectricTestRunner::class)
class ModelJsonAdapterTest {

    /**
     * This compares with equals after serializing and parsing back, so it relies on the models
     * having value equality. The !! asserts that toJson gives a non-null object for a filled
     * model.
     */
    private fun <T : Any> assertRoundTrip(model: T, serializer: ModelSerializer<T>) =
        assertEquals(model, serializer.fromJson(serializer.toJson(model)!!))

    @Test
    fun modelsRoundTripAndLeaveNullFieldsOut() {
        // The options are keyed by card brand, and one of them holds two plans, so nested maps and
        // lists must survive the round trip.
        val options = linkedMapOf<String, SessionSetupInstallmentOptions?>(
            "visa" to SessionSetupInstallmentOptions(listOf("regular")),
            "mc" to SessionSetupInstallmentOptions(listOf("revolving", "regular")),
        )
        assertRoundTrip(SessionSetupConfiguration(true, true, options, false), SessionSetupConfiguration.SERIALIZER)
        assertRoundTrip(
            AnalyticsTrackInfo("e1", 5L, "card", "rendered", "pan", true, "visa", "bank", "801", "bad", mapOf("k" to "v"), listOf("a")),
            AnalyticsTrackInfo.SERIALIZER,
        )
        assertRoundTrip(SessionCancelOrderRequest("s1", OrderRequest("r1", "d1")), SessionCancelOrderRequest.SERIALIZER)
        // A null order must also round trip, not just filled fields.
        assertRoundTrip(SessionSetupRequest("s2", null), SessionSetupRequest.SERIALIZER)
        assertRoundTrip(EPSPaymentMethod("eps", "a1", "sdk", "bank"), EPSPaymentMethod.SERIALIZER)
        assertRoundTrip(OnlineBankingPLPaymentMethod("pl", null, null, "bank"), OnlineBankingPLPaymentMethod.SERIALIZER)
        assertRoundTrip(TwintPaymentMethod("twint", "a2", null, "sdk", "stored"), TwintPaymentMethod.SERIALIZER)
        assertRoundTrip(SoftwareInfo("app", "1.0"), SoftwareInfo.SERIALIZER)
        assertRoundTrip(BinLookupRequest("bin", "r", listOf("visa", "mc"), "t"), BinLookupRequest.SERIALIZER)
        assertRoundTrip(Installments("revolving", 3), Installments.SERIALIZER)

        val bare = AnalyticsTrackInfo("e2", null, null, null, null, null, null, null, null, null, null, null)
        // With every optional field null, only the required key is written. Null fields are left
        // out rather than written as JSON null.
        assertEquals(listOf("id"), AnalyticsTrackInfo.SERIALIZER.toJson(bare)!!.keys().asSequence().toList())
        // When the number of installments is absent, it falls back to 1.
        assertEquals(Installments("regular", 1), Installments.SERIALIZER.fromJson(JSONObject("""{"plan": "regular"}""")))
    }

    @Test
    fun missingRequiredFieldThrowsNamingTheModel() {
        val cases = listOf(
            Triple(AnalyticsTrackInfo.SERIALIZER, """{"type": "x"}""", "AnalyticsTrackInfo"),
            Triple(SoftwareInfo.SERIALIZER, """{"id": "app"}""", "SoftwareInfo"),
            Triple(Installments.SERIALIZER, """{"value": 2}""", "Installments"),
        )
        for ((serializer, json, name) in cases) {
            // Each JSON object lacks a field that its model requires. The exception message must
            // name that model, so a failure points at the right type.
            val e = assertThrows(ModelSerializationException::class.java) { serializer.fromJson(JSONObject(json)) }
            assertTrue(e.message, e.message!!.contains(name))
        }
    }

    @Test
    fun mealVoucherMethodCarriesCardDataAndTypeLast() {
        // The full type mealVoucher_FR_natixis is shortened to mealVoucher_FR for the leading type
        // field and kept whole as the last field. The card fields pass through in their given
        // order.
        val method = ModelJsonAdapter(0).createGiftCardMethod(
            PaymentMethod("mealVoucher_FR_natixis"), EncryptedCardData("num", "cvc", "03", "2030"), "attempt", "sdk",
        )
        assertEquals(GiftCardPaymentMethod("mealVoucher_FR", "attempt", "sdk", "num", "cvc", "03", "2030", "mealVoucher_FR_natixis"), method)
    }

    @Test
    fun platformHelpers() {
        val adapter = ModelJsonAdapter(0)
        // This is the provider of the platform's default AES implementation. It is used to check
        // that an explicitly passed provider is honoured.
        val provider = Cipher.getInstance("AES/CBC/PKCS5Padding").provider
        assertEquals("AES/CBC/PKCS5Padding", (adapter.getCipher("AES/CBC/PKCS5Padding", null) as Cipher).algorithm)
        assertSame(provider, (adapter.getCipher("AES/CBC/PKCS5Padding", provider) as Cipher).provider)
        // An unknown transformation propagates NoSuchAlgorithmException rather than yielding null.
        assertThrows(NoSuchAlgorithmException::class.java) { adapter.getCipher("NoSuchCipher/X/Y", null) }

        // The Robolectric qualifier switches the application configuration's locale, which
        // getLocale must pick up.
        RuntimeEnvironment.setQualifiers("fr-rFR")
        assertEquals(Locale("fr", "FR"), ModelJsonAdapter.getLocale(RuntimeEnvironment.getApplication()))
        assertSame(Dispatchers.Default, adapter.getDefaultDispatcher())
    }

    @Test
    fun loadTakesTheOffsetOnce() {
        // Resetting the global flag keeps this test independent of any earlier load call.
        NtpClock.isInitialized = false
        ModelJsonAdapter(0).load()
        val offset = NtpClock.elapsedRealtimeOffsetMs
        assertTrue(NtpClock.isInitialized)
        // The offset is wall-clock time minus elapsed realtime. The 10-second window only absorbs
        // the time that passes between load and this check.
        assertTrue(Math.abs(System.currentTimeMillis() - SystemClock.elapsedRealtime() - offset) < 10_000)
        // After elapsed time moves on by an hour, a recomputed offset would differ. Equal offsets
        // therefore show that the second load kept the first value.
        ShadowSystemClock.advanceBy(Duration.ofHours(1))
        ModelJsonAdapter(0).load()
        assertEquals(offset, NtpClock.elapsedRealtimeOffsetMs)
    }

    /** Plays the SMS retriever service. */
    private class SmsService(val failure: Exception?) : Binder() {
        var code = 0
        var callback: IBinder? = null

        /**
         * Records the transaction code and the callback binder the client writes. It then replies
         * with either success or the configured exception.
         */
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            this.code = code
            data.enforceInterface("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService")
            callback = data.readStrongBinder()
            // writeException makes the caller's read of the reply throw, which is how the
            // SecurityException surfaces from accept.
            if (failure == null) reply!!.writeNoException() else reply!!.writeException(failure)
            return true
        }
    }

    @Test
    fun smsRetrieverCallSendsCallbackAndRethrowsServiceError() {
        val service = SmsService(null)
        val source = TaskCompletionSource<Void>()
        ModelJsonAdapter(SmsRetrieverApi()).accept(SmsRetrieverClientImpl(service), source)
        assertEquals(1, service.code)
        // The reply parcel holds a single int 0 and is rewound to position 0 before being sent.
        // Calling the captured callback with it must complete the task.
        val answer = Parcel.obtain()
        answer.writeInt(0)
        answer.setDataPosition(0)
        service.callback!!.transact(1, answer, null, 0)
        assertTrue(source.task.isComplete)

        val failing = SmsService(SecurityException("denied"))
        val e = assertThrows(SecurityException::class.java) {
            ModelJsonAdapter(SmsRetrieverApi()).accept(SmsRetrieverClientImpl(failing), TaskCompletionSource<Void>())
        }
        assertEquals("denied", e.message)
    }

    @Test
    fun createInstanceAndCameraConstructor() {
        val context = RuntimeEnvironment.getApplication()
        val container = ComponentContainer(AppHandle(), context)
        // Clearing the registry lets the test see that kind 19 installs a factory when none is
        // set.
        TransportRegistry.factory = null
        assertEquals(0, (ModelJsonAdapter(19).createInstance(container) as ModelJsonAdapter).kind)
        val factory = TransportRegistry.factory
        assertNotNull(factory)
        // A second kind-19 instance keeps the factory installed by the first instead of replacing
        // it.
        ModelJsonAdapter(19).createInstance(container)
        assertSame(factory, TransportRegistry.factory)
        // Kind 3 produces a ContextComponent holding the container's context.
        assertSame(context, (ModelJsonAdapter(3).createInstance(container) as ContextComponent).context)

        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, 1)
        val provider = CharacteristicsProvider(characteristics)
        // With hardware level 1 set on the characteristics, this constructor must give kind 26 and
        // log exactly one message naming the provider.
        val camera = ModelJsonAdapter(CameraStateHolder(), provider, QuirkSet(), HardwareConfig(), HardwareDetails())
        assertEquals(26, camera.kind)
        assertEquals(listOf("callback 24: $provider"), ShadowLog.getLogsForTag("FirebaseAuthPlugin").map { it.msg })
    }

    @Test
    fun resolveFlexibleTypeErasesByVarianceBoundAndRawness() {
        val number = KotlinType(TypeConstructor("Number", emptyList()), false)
        val list = KotlinType(TypeConstructor("List", listOf(TypeParameter(Variance.OUT_VARIANCE, number))), false)
        val inParameter = TypeParameter(Variance.IN_VARIANCE, number)
        val outParameter = TypeParameter(Variance.OUT_VARIANCE, number)
        val inflexible = TypeAttributes(TypeFlexibility.INFLEXIBLE, false)
        val eraser = UpperBoundEraser()

        // An in-variance parameter erases to nullable Any with an invariant projection.
        val nullableAny = ModelJsonAdapter.resolveFlexibleType(inParameter, inflexible, eraser, list)
        assertEquals(Variance.INVARIANT, nullableAny.projectionKind)
        assertEquals("Any", nullableAny.type.getConstructor().name)
        assertTrue(nullableAny.type.isMarkedNullable)

        // An out-variance parameter keeps the passed List type and out variance.
        val out = ModelJsonAdapter.resolveFlexibleType(outParameter, inflexible, eraser, list)
        assertEquals(Variance.OUT_VARIANCE, out.projectionKind)
        assertSame(list, out.type)

        // When the passed type is the bare Number type, the same out parameter yields a star
        // projection.
        assertTrue(ModelJsonAdapter.resolveFlexibleType(outParameter, inflexible, eraser, number).isStarProjection)
        // A lower bound counts only on raw attributes; otherwise it is read as inflexible.
        val lower = TypeAttributes(TypeFlexibility.FLEXIBLE_LOWER_BOUND, false)
        assertTrue(ModelJsonAdapter.resolveFlexibleType(outParameter, lower, eraser, number).isStarProjection)
        // Raw lower-bound attributes avoid the star projection and return the passed type
        // unchanged as an invariant projection.
        val raw = ModelJsonAdapter.resolveFlexibleType(inParameter, lower.copy(isRaw = true), eraser, number)
        assertEquals(Variance.INVARIANT, raw.projectionKind)
        assertSame(number, raw.type)
    }
}
