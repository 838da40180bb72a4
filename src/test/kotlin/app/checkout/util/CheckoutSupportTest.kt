/*
 * Checks CheckoutSupport under Robolectric, so real Android classes such as Base64, MimeTypeMap
 * and content providers are available. The argument passed to CheckoutSupport decides which model
 * or helper an instance serves: an integer kind, or a ParamsMapper. The tests cover JSON round
 * trips of checkout models, Java serialization into Base64, an RTP and RTCP UDP channel pair,
 * choosing a subtitle decoder by MIME type, several component and host helpers, and copying
 * content URIs into the app cache. Most tests use the shared kind-0 instance, and each test builds
 * its own inputs.
 */
package app.checkout.util

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.util.Base64
import android.webkit.MimeTypeMap
import calls.MethodInvocation
import card.CardConfiguration
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.Configuration
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.ShopperName
import com.adyen.checkout.components.core.internal.data.model.AnalyticsSetupResponse
import com.adyen.checkout.components.core.internal.data.model.StatusResponse
import com.adyen.checkout.components.core.paymentmethod.ConvenienceStoresJPPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.OnlineBankingCZPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.SepaPaymentMethod
import com.adyen.checkout.googlepay.MerchantInfo
import com.adyen.checkout.googlepay.SoftwareInfo
import com.adyen.checkout.googlepay.internal.data.model.TransactionInfoModel
import com.adyen.checkout.sessions.core.internal.data.model.SessionBalanceRequest
import com.adyen.checkout.sessions.core.internal.data.model.SessionPaymentsRequest
import com.google.android.gms.internal.firebase_auth_api.q5
import config.PaymentConfig
import container.ComponentContainer
import db.CleanerReference
import db.ReferenceCleaner
import dvb.DvbCaptionParser
import mapper.ParamsMapper
import media.MediaInfo
import mp4vtt.Mp4VttCaptionParser
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import params.OverrideParams
import picker.PickerView
import rtp.UdpDataChannel
import ssa.SsaCaptionParser
import subrip.SubRipCaptionParser
import ttml.TtmlCaptionParser
import tx3g.Tx3gCaptionParser
import webvtt.WebVttCaptionParser
import java.io.File
import java.io.ObjectInputStream
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CheckoutSupportTest {

    /**
     * A getter rather than a stored value, so each access reads the application that Robolectric
     * set up for the running test.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Kind-0 instance used by every test whose result does not depend on the model kind.
     */
    private val support = CheckoutSupport(0)

    @Test
    fun readsAndWritesEachModel() {
        // The same SEPA method is the kind-13 model and is also nested inside the kind-8 and
        // kind-9 requests, so changing its fields affects three round trips.
        val sepa = SepaPaymentMethod("sepadirectdebit", "attempt", null, "Owner", "NL13")
        val amount = Amount("EUR", 1000)
        // Keys are the kinds passed to CheckoutSupport. Each model must come back equal after
        // toJson followed by parseModel, so a field dropped in either direction fails here.
        val models = mapOf(
            4 to AnalyticsSetupResponse("attempt"),
            5 to StatusResponse("type", null, "Authorised"),
            8 to SessionBalanceRequest("session", sepa, amount),
            9 to SessionPaymentsRequest("session", PaymentComponentData(sepa, null, amount)),
            11 to ConvenienceStoresJPPaymentMethod("econtext_stores", null, "sdk", "Taro", "Yamada", "03", "t@x.jp"),
            12 to OnlineBankingCZPaymentMethod("onlineBanking_CZ", "attempt", null, "cs"),
            13 to sepa,
            15 to MerchantInfo("Shop", "m1", SoftwareInfo("flutter", "1.0")),
            16 to TransactionInfoModel("EUR", "NL", "t1", "FINAL", "10.00", "Total", null),
            28 to Configuration("m1", "gm1", "authorize", "true", "client", "scope"),
            27 to ShopperName("Jan", "van", "Dijk", null)
        )
        // A fresh instance is built for each kind because the kind fixes which model class
        // parseModel builds.
        for ((kind, model) in models) CheckoutSupport(kind).let { assertEquals(model, it.parseModel(it.toJson(model))) }
        // Kind 9 is one flat object: sessionData beside the payment fields
        val flat = CheckoutSupport(9).toJson(models.getValue(9))
        // For kind 9, toJson writes sessionData at the top level. The payment method is a nested
        // object carrying the "NL13" iban from the SEPA constructor.
        assertEquals("session", flat.getString("sessionData"))
        assertEquals("NL13", flat.getJSONObject("paymentMethod").getString("iban"))
        // Missing keys read as null, sessionData as ""
        assertEquals(SessionBalanceRequest("", null, null), CheckoutSupport(8).parseModel(JSONObject()))
        // An instance built from a ParamsMapper parses ShopperName. An empty object yields all
        // four name fields as null.
        assertEquals(ShopperName(null, null, null, null), CheckoutSupport(ParamsMapper()).parseModel(JSONObject()))
    }

    @Test
    fun serializesListToBase64() {
        // The output is decoded with Base64.DEFAULT and read back with ObjectInputStream, so
        // serializeToBase64 must write standard Java serialization. The String and the boxed Int
        // come back equal and in order.
        val bytes = Base64.decode(support.serializeToBase64(listOf("card", 42)), Base64.DEFAULT)
        assertEquals(listOf("card", 42), ObjectInputStream(bytes.inputStream()).readObject())
    }

    @Test
    fun opensRtpChannelPairOnAdjacentPorts() {
        // Port 0 is passed. The checks require an even RTP port with its RTCP partner on the next
        // port, for example 5004 and 5005. The cast exposes rtcpChannel.
        val channel = support.createAndOpenDataChannel(0) as UdpDataChannel
        val rtcp = channel.rtcpChannel!!
        assertEquals(0, channel.getLocalPort() % 2)
        assertEquals(channel.getLocalPort() + 1, rtcp.getLocalPort())
        // Both sockets are closed, RTCP first, so no open port leaks into later tests.
        rtcp.close()
        channel.close()
    }

    @Test
    fun picksSubtitleParserByMimeType() {
        val data = listOf(byteArrayOf(1, 2))
        // The first four are track type 1, the others 2
        val parsers = listOf(
            "text/x-ssa" to SsaCaptionParser::class, "text/vtt" to WebVttCaptionParser::class,
            "application/x-subrip" to SubRipCaptionParser::class, "application/ttml+xml" to TtmlCaptionParser::class,
            "application/x-mp4-vtt" to Mp4VttCaptionParser::class, "application/x-quicktime-tx3g" to Tx3gCaptionParser::class,
            "application/pgs" to q5::class, "application/vobsub" to q5::class, "application/dvbsubs" to DvbCaptionParser::class
        )
        // Index order matters: the first four entries must report track type 1 and the rest type
        // 2. Every entry must also count as a subtitle type and yield a decoder of exactly the
        // listed class. pgs and vobsub expect the same class.
        parsers.forEachIndexed { i, (mimeType, parser) ->
            val info = MediaInfo(mimeType, data)
            assertTrue(support.isSubtitleMimeType(info))
            assertEquals(if (i < 4) 1 else 2, support.getSubtitleTrackType(info))
            assertEquals(parser, support.createSubtitleDecoder(info)::class)
        }
        // For these four types the decoder must hold the very list given to MediaInfo. Reflection
        // checks this by identity, so the list must not be copied.
        for (mimeType in listOf("text/x-ssa", "application/x-quicktime-tx3g", "application/vobsub", "application/dvbsubs")) {
            val decoder = support.createSubtitleDecoder(MediaInfo(mimeType, data))
            assertSame(data, decoder.javaClass.getMethod("getInitializationData").invoke(decoder))
        }

        // A video type and a null MIME type are both not subtitles. For a non-subtitle type, the
        // track-type and decoder methods throw IllegalArgumentException instead of returning a
        // default.
        val video = MediaInfo("video/avc", data)
        assertFalse(support.isSubtitleMimeType(video))
        assertFalse(support.isSubtitleMimeType(MediaInfo(null)))
        assertThrows(IllegalArgumentException::class.java) { support.getSubtitleTrackType(video) }
        assertThrows(IllegalArgumentException::class.java) { support.createSubtitleDecoder(video) }
    }

    @Test
    fun componentAndHostHelpers() {
        // Starting at 1 rather than null lets assertNull prove that complete invoked the callback
        // with null, not merely that the callback never ran.
        var sent: Any? = 1
        support.complete(MethodInvocation("m", null)) { sent = it }
        assertNull(sent)

        // createReferenceCleaner must start a thread named "MlKitCleaner" as a daemon, so it never
        // keeps the JVM alive. first throws if no such thread is running.
        val cleaner = support.createReferenceCleaner(ComponentContainer()) as ReferenceCleaner
        assertTrue(Thread.getAllStackTraces().keys.first { it.name == "MlKitCleaner" }.isDaemon)
        val cleaned = CountDownLatch(1)
        // The referent is a fresh Any with no other reference, so it is unreachable at once. Once
        // the collector enqueues it, the cleaner thread should run the callback.
        cleaner.references.add(CleanerReference(Any(), cleaner.queue, cleaner.references) { cleaned.countDown() })
        var tries = 0
        // System.gc is only a hint, so the loop collects up to 50 times and waits 100 ms between
        // tries, about five seconds in total, before giving up.
        while (!cleaned.await(100, TimeUnit.MILLISECONDS) && tries++ < 50) System.gc()
        assertEquals(0, cleaned.count)

        assertTrue(support.createPicker(context) is PickerView)

        // Calls createPaymentOptions with Locale.UK and null for the last argument, and reduces
        // the result to its (hideCvc, showToggle) pair.
        fun options(config: PaymentConfig, override: OverrideParams? = null) =
            support.createPaymentOptions(config, Locale.UK, override, null).let { it.hideCvc to it.showToggle }
        // The bcmc entry hides the CVC and shows the toggle. The scheme entry turns the toggle
        // off.
        val cards = mapOf("bcmc" to CardConfiguration(hideCvc = true, showToggle = true), "scheme" to CardConfiguration(showToggle = false))
        // Three outcomes are pinned. With no override the result is (false, false). Adding
        // OverrideParams turns hideCvc to true while showToggle stays false. A default bcmc entry
        // with default config gives (true, true).
        assertEquals(false to false, options(PaymentConfig(hideCvc = false, configurations = cards)))
        assertEquals(true to false, options(PaymentConfig(hideCvc = false, configurations = cards), OverrideParams()))
        assertEquals(true to true, options(PaymentConfig(configurations = mapOf("bcmc" to CardConfiguration()))))

        // now must return milliseconds on the same clock as System.currentTimeMillis, between two
        // reads of it.
        val before = System.currentTimeMillis()
        assertTrue(support.now() in before..System.currentTimeMillis())
    }

    /**
     * Test provider. getType gives null for the "raw" path and image/png otherwise. Only "named"
     * has a display name, and that name carries directory parts and a .heic extension. openFile
     * serves a new temp file holding bytes 7, 8, 9.
     */
    class Images : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = if (uri.lastPathSegment == "raw") null else "image/png"
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { if (uri.lastPathSegment == "named") addRow(arrayOf("../x/photo.heic")) }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(
            File.createTempFile("image", null).apply { writeBytes(byteArrayOf(7, 8, 9)) }, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun copiesContentUriIntoCache() {
        // Registers the png extension for image/png, so the MIME type reported by the provider can
        // be turned into an extension.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        Robolectric.setupContentProvider(Images::class.java, "images")
        fun uri(name: String) = Uri.parse("content://images/$name")
        // For a content URI the extension follows the provider's MIME type (.png), not the .heic
        // display name. For a file URI it comes from the path.
        assertEquals(".png", CheckoutSupport.getFileExtension(context, uri("named")))
        assertEquals(".txt", CheckoutSupport.getFileExtension(context, Uri.parse("file:///sdcard/notes.txt")))

        // The copy keeps the display name's base name, drops its directories, and takes the
        // extension from the MIME type, giving "photo.png". It lands one directory below cacheDir
        // with the same bytes.
        val copy = File(CheckoutSupport.copyUriToCacheFile(context, uri("named"))!!)
        assertEquals("photo.png", copy.name)
        assertEquals(context.cacheDir.canonicalFile, copy.parentFile!!.parentFile!!.canonicalFile)
        assertArrayEquals(byteArrayOf(7, 8, 9), copy.readBytes())
        // Without a display name the base name is "image_picker". With no MIME type the extension
        // falls back to .jpg.
        assertEquals("image_picker.png", File(CheckoutSupport.copyUriToCacheFile(context, uri("unnamed"))!!).name)
        assertEquals("image_picker.jpg", File(CheckoutSupport.copyUriToCacheFile(context, uri("raw"))!!).name)

        // Path parts are dropped and ".." becomes "_", so "../x/a..b" turns into "a_b".
        assertEquals("a_b", CheckoutSupport.sanitizeFileName("../x/a..b"))
        val root = context.cacheDir.canonicalPath
        // A path whose canonical form leaves root is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { CheckoutSupport.openSafeFile("$root/../outside", root) }
    }
}
