/*
 * Gathers unrelated factories, serializers and file helpers in one class, chosen by the interfaces
 * it implements and, for JSON work, by the integer kind fixed at construction. parseModel and
 * toJson share that kind: each value selects one model type. Both methods must take the matching
 * branch, so that a model written by toJson on one instance can be read back by parseModel on an
 * instance with the same kind. The media helpers map nine subtitle MIME types to a track type and
 * a parser, and open paired UDP channels on neighbouring ports. The companion functions copy a
 * content URI into a fresh cache subdirectory. They derive the file name from the provider's
 * display name and MIME type, strip path pieces from it, and check that the final canonical path
 * lies under that directory.
 */
package app.checkout.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import android.util.Log
import android.webkit.MimeTypeMap
import calls.InvocationHandler
import calls.MethodInvocation
import caption.CaptionParser
import caption.CaptionParserFactory
import card.CardConfiguration
import card.CardTypes
import cleanup.CleanupAction
import clock.Clock
import closeables.Closeables
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.Configuration
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.ShopperName
import com.adyen.checkout.components.core.internal.data.model.AnalyticsSetupResponse
import com.adyen.checkout.components.core.internal.data.model.StatusResponse
import com.adyen.checkout.components.core.paymentmethod.ConvenienceStoresJPPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.OnlineBankingCZPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.PaymentMethodDetails
import com.adyen.checkout.components.core.paymentmethod.SepaPaymentMethod
import com.adyen.checkout.googlepay.MerchantInfo
import com.adyen.checkout.googlepay.SoftwareInfo
import com.adyen.checkout.googlepay.internal.data.model.TransactionInfoModel
import com.adyen.checkout.sessions.core.internal.data.model.SessionBalanceRequest
import com.adyen.checkout.sessions.core.internal.data.model.SessionPaymentsRequest
import com.google.android.gms.internal.firebase_auth_api.q5
import com.google.android.gms.tasks.OnFailureListener
import component.ComponentParams
import config.PaymentConfig
import db.CleanerReference
import db.ReferenceCleaner
import dvb.DvbCaptionParser
import id.ComponentFactory
import mapper.ParamsMapper
import media.MediaInfo
import model.JsonModel
import model.JsonModelSerializer
import modelerror.ModelSerializationException
import mp4vtt.Mp4VttCaptionParser
import params.OverrideParams
import params.SessionParams
import picker.Picker
import picker.PickerView
import pickerapi.PickerProvider
import registry.ComponentLookup
import replies.Reply
import rtp.DataChannel
import rtp.DataChannelFactory
import rtp.FallbackChannelFactory
import rtp.UdpDataChannel
import rtputil.RtpSpecs
import ssa.SsaCaptionParser
import subrip.SubRipCaptionParser
import support.CleanerLoop
import support.JsonModels
import support.JsonStrings
import timesource.TimeSource
import ttml.TtmlCaptionParser
import tx3g.Tx3gCaptionParser
import webvtt.WebVttCaptionParser
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.util.Locale
import java.util.Objects
import java.util.UUID
import java.util.regex.Pattern
import org.json.JSONException
import org.json.JSONObject

/**
 * Among the methods below, only parseModel and toJson read kind. Any kind without a branch of its
 * own, including 27 from the secondary constructor, falls through to their shopper-name branch.
 */
class CheckoutSupport(val kind: Int) : DataChannelFactory, JsonModelSerializer, Clock, InvocationHandler, TimeSource, PickerProvider, ComponentFactory, OnFailureListener, CaptionParserFactory {
    /**
     * The mapper argument is never read. This constructor only fixes kind at 27, which parseModel
     * and toJson route to their else branch.
     */
    constructor(config: ParamsMapper) : this(27)

    // Serializes the list with Java serialization and returns it Base64-encoded
    @Throws(IOException::class)
    fun serializeToBase64(value: List<*>): String {
        // Every element of the list must be Serializable. Otherwise writeObject throws
        // NotSerializableException, which is an IOException, and this method passes it on.
        val baos = ByteArrayOutputStream()

        val oos = ObjectOutputStream(baos)
        oos.writeObject(value)
        // flush pushes the stream's buffered block data into baos before its bytes are taken.
        // Without it, the encoded text could be cut short.
        oos.flush()

        // Base64.DEFAULT wraps long output and ends it with a newline. Callers that compare or
        // embed the result must allow for those line breaks.
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
    }

    /**
     * Returns a new factory on every call; nothing is cached.
     */
    override fun createFallbackDataChannelFactory(): DataChannelFactory {
        return FallbackChannelFactory()
    }

    /**
     * Opens two UDP channels on neighbouring ports. The channel on the even port is returned,
     * carrying the odd-port channel as its rtcpChannel. trackId is not used.
     */
    override fun createAndOpenDataChannel(trackId: Int): DataChannel {
        val firstChannel = UdpDataChannel()
        val secondChannel = UdpDataChannel()

        try {
            // The first channel is opened with RtpSpecs.incomingSpec(0), and its local port is
            // read back afterwards. The pairing therefore follows whatever port that channel
            // actually got.
            firstChannel.dataSource.open(RtpSpecs.incomingSpec(0))
            val localPort = firstChannel.getLocalPort()

            val isFirstPortEven: Boolean = (localPort % 2 == 0)
            // Worked example: local port 5006 gives otherPort 5007, and local port 5005 gives
            // 5004. Either way, the pair is an even port plus the odd port directly above it.
            val otherPort: Int = if (isFirstPortEven) (localPort + 1) else (localPort - 1)
            secondChannel.dataSource.open(RtpSpecs.incomingSpec(otherPort))

            // For 5006 the first channel is returned with the 5007 channel attached. For 5005 the
            // second channel, on 5004, is returned and the first channel becomes its rtcpChannel.
            if (isFirstPortEven) {
                firstChannel.rtcpChannel = secondChannel
                return firstChannel
            } else {
                secondChannel.rtcpChannel = firstChannel
                return secondChannel
            }
        } catch (e: IOException) {
            // Both channels are closed before the rethrow, including one that never opened. A
            // failure on the second port therefore does not leave the first one bound.
            Closeables.closeQuietly(firstChannel)
            Closeables.closeQuietly(secondChannel)
            throw e
        }
    }

    /**
     * Objects.equals makes a null mimeType return false instead of throwing. These nine types are
     * the same nine handled by getSubtitleTrackType and createSubtitleDecoder.
     */
    override fun isSubtitleMimeType(mediaInfo: MediaInfo): Boolean {
        val mimeType = mediaInfo.mimeType
        return Objects.equals(mimeType, "text/x-ssa") ||
                Objects.equals(mimeType, "text/vtt") ||
                Objects.equals(mimeType, "application/x-mp4-vtt") ||
                Objects.equals(mimeType, "application/x-subrip") ||
                Objects.equals(mimeType, "application/x-quicktime-tx3g") ||
                Objects.equals(mimeType, "application/pgs") ||
                Objects.equals(mimeType, "application/vobsub") ||
                Objects.equals(mimeType, "application/dvbsubs") ||
                Objects.equals(mimeType, "application/ttml+xml")
    }

    /**
     * Returns 1 for text/x-ssa, text/vtt, application/x-subrip and application/ttml+xml, and 2 for
     * the other five supported types. Any other type, null included, throws
     * IllegalArgumentException, so callers should check isSubtitleMimeType first.
     */
    override fun getSubtitleTrackType(mediaInfo: MediaInfo): Int {
        return when (mediaInfo.mimeType) {
            "text/x-ssa", "text/vtt", "application/x-subrip", "application/ttml+xml" -> 1
            "application/x-mp4-vtt", "application/x-quicktime-tx3g", "application/pgs", "application/vobsub", "application/dvbsubs" -> 2

            else -> throw IllegalArgumentException("Unsupported MIME type: ${mediaInfo.mimeType}")
        }
    }

    /**
     * Builds a new parser on every call. The SSA, tx3g, vobsub and DVB branches pass the track's
     * initializationData through, while the other branches use fixed arguments or none. An
     * unsupported type throws, just as in getSubtitleTrackType.
     */
    override fun createSubtitleDecoder(mediaInfo: MediaInfo): CaptionParser {
        return when (val mimeType = mediaInfo.mimeType) {
            "text/x-ssa" -> SsaCaptionParser(mediaInfo.initializationData)
            "text/vtt" -> WebVttCaptionParser(13)
            "application/x-mp4-vtt" -> Mp4VttCaptionParser(17)
            "application/x-subrip" -> SubRipCaptionParser()
            "application/ttml+xml" -> TtmlCaptionParser()
            "application/x-quicktime-tx3g" -> Tx3gCaptionParser(mediaInfo.initializationData)
            "application/pgs" -> q5(5)
            "application/vobsub" -> q5(mediaInfo.initializationData)
            "application/dvbsubs" -> DvbCaptionParser(mediaInfo.initializationData)
            else -> throw IllegalArgumentException("Unsupported MIME type: $mimeType")
        }
    }

    /**
     * Answers every invocation the same way, by sending null through reply, and never looks at
     * call. A null reply throws NullPointerException at the !! before anything is sent.
     */
    override fun complete(call: MethodInvocation, reply: Reply?) {
        reply!!.send(null)
    }

    /**
     * The config argument is never read. The returned cleaner is registered in its own references
     * collection through a CleanerReference tied to its queue. A thread is then started on that
     * queue and collection.
     */
    override fun createReferenceCleaner(config: ComponentLookup): Any {
        val cleaner = ReferenceCleaner()
        val action = CleanupAction(1)
        val queue = cleaner.queue
        val references = cleaner.references
        // The cleaner tracks itself, then a daemon thread processes its queue
        references.add(CleanerReference(cleaner, queue, references, action))
        val loop = CleanerLoop(6, queue, references)
        val thread = Thread(loop, "MlKitCleaner")
        // As a daemon, this thread never keeps the process alive on its own. The flag has to be
        // set before start(); setting it afterwards throws IllegalThreadStateException.
        thread.isDaemon = true
        thread.start()
        return cleaner
    }

    override fun createPicker(context: Context): Picker {
        return PickerView(context, null, 6, 0)
    }

    /**
     * Returns wall-clock milliseconds since the epoch. It jumps whenever the device clock is
     * changed, so it is not suited to measuring elapsed time.
     */
    override fun now(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Builds the model type chosen by kind. String fields are read through
     * JsonStrings.getStringOrNull. Nested objects are fetched with optJSONObject, which yields
     * null when the key is missing or its value is not an object, and then passed to
     * JsonModels.deserializeOpt.
     */
    override fun parseModel(jsonObject: JSONObject): JsonModel {
        when (kind) {
            4 -> {
                try {
                    val checkoutAttemptId = JsonStrings.getStringOrNull("checkoutAttemptId", jsonObject)
                    return AnalyticsSetupResponse(checkoutAttemptId)
                } catch (e: JSONException) {
                    throw ModelSerializationException(AnalyticsSetupResponse::class.java, e)
                }
            }

            5 -> {
                val type = JsonStrings.getStringOrNull("type", jsonObject)
                val payload = JsonStrings.getStringOrNull("payload", jsonObject)
                val resultCode = JsonStrings.getStringOrNull("resultCode", jsonObject)
                return StatusResponse(type, payload, resultCode)
            }

            8 -> {
                try {
                    val sessionData = JsonStrings.getStringOrNull("sessionData", jsonObject)
                    val paymentMethodDetails = JsonModels.deserializeOpt(
                        jsonObject.optJSONObject("paymentMethod"),
                        PaymentMethodDetails.SERIALIZER
                    )
                    val amount = JsonModels.deserializeOpt(
                        jsonObject.optJSONObject("amount"),
                        Amount.SERIALIZER
                    )
                    // A missing sessionData is stored as an empty string. The nested paymentMethod
                    // and amount keep whatever deserializeOpt returns for their objects, which may
                    // be null ones.
                    return SessionBalanceRequest(
                        sessionData ?: "",
                        paymentMethodDetails,
                        amount
                    )
                } catch (e: JSONException) {
                    throw ModelSerializationException(SessionBalanceRequest::class.java, e)
                }
            }

            9 -> {
                try {
                    val sessionData = JsonStrings.getStringOrNull("sessionData", jsonObject)
                    // The whole top-level object is handed to the PaymentComponentData serializer,
                    // not a nested key. sessionData and the payment fields therefore sit side by
                    // side in one flat object, the same shape that toJson writes for kind 9.
                    val paymentComponentData = JsonModels.deserializeOpt(
                        jsonObject,
                        PaymentComponentData.SERIALIZER
                    ) as PaymentComponentData<out PaymentMethodDetails>
                    return SessionPaymentsRequest(
                        sessionData ?: "",
                        paymentComponentData
                    )
                } catch (e: JSONException) {
                    throw ModelSerializationException(SessionPaymentsRequest::class.java, e)
                }
            }

            11 -> {
                val type = JsonStrings.getStringOrNull("type", jsonObject)
                val checkoutAttemptId = JsonStrings.getStringOrNull("checkoutAttemptId", jsonObject)
                val sdkData = JsonStrings.getStringOrNull("sdkData", jsonObject)
                val firstName = JsonStrings.getStringOrNull("firstName", jsonObject)
                val lastName = JsonStrings.getStringOrNull("lastName", jsonObject)
                val telephoneNumber = JsonStrings.getStringOrNull("telephoneNumber", jsonObject)
                val shopperEmail = JsonStrings.getStringOrNull("shopperEmail", jsonObject)
                return ConvenienceStoresJPPaymentMethod(
                    type,
                    checkoutAttemptId,
                    sdkData,
                    firstName,
                    lastName,
                    telephoneNumber,
                    shopperEmail
                )
            }

            12 -> {
                val type = JsonStrings.getStringOrNull("type", jsonObject)
                val checkoutAttemptId = JsonStrings.getStringOrNull("checkoutAttemptId", jsonObject)
                val sdkData = JsonStrings.getStringOrNull("sdkData", jsonObject)
                val issuer = JsonStrings.getStringOrNull("issuer", jsonObject)
                return OnlineBankingCZPaymentMethod(
                    type,
                    checkoutAttemptId,
                    sdkData,
                    issuer
                )
            }

            13 -> {
                val type = JsonStrings.getStringOrNull("type", jsonObject)
                val checkoutAttemptId = JsonStrings.getStringOrNull("checkoutAttemptId", jsonObject)
                val sdkData = JsonStrings.getStringOrNull("sdkData", jsonObject)
                val ownerName = JsonStrings.getStringOrNull("ownerName", jsonObject)
                val iban = JsonStrings.getStringOrNull("iban", jsonObject)
                return SepaPaymentMethod(
                    type,
                    checkoutAttemptId,
                    sdkData,
                    ownerName,
                    iban
                )
            }

            15 -> {
                // Only softwareInfo is nested here; the two merchant fields are plain strings at
                // the top level.
                val merchantName = JsonStrings.getStringOrNull("merchantName", jsonObject)
                val merchantId = JsonStrings.getStringOrNull("merchantId", jsonObject)
                val softwareInfo = JsonModels.deserializeOpt(
                    jsonObject.optJSONObject("softwareInfo"),
                    SoftwareInfo.SERIALIZER
                )
                return MerchantInfo(
                    merchantName,
                    merchantId,
                    softwareInfo
                )
            }

            16 -> {
                val currencyCode = JsonStrings.getStringOrNull("currencyCode", jsonObject)
                val countryCode = JsonStrings.getStringOrNull("countryCode", jsonObject)
                val transactionId = JsonStrings.getStringOrNull("transactionId", jsonObject)
                val totalPriceStatus = JsonStrings.getStringOrNull("totalPriceStatus", jsonObject)
                val totalPrice = JsonStrings.getStringOrNull("totalPrice", jsonObject)
                val totalPriceLabel = JsonStrings.getStringOrNull("totalPriceLabel", jsonObject)
                val checkoutOption = JsonStrings.getStringOrNull("checkoutOption", jsonObject)
                return TransactionInfoModel(
                    currencyCode,
                    countryCode,
                    transactionId,
                    totalPriceStatus,
                    totalPrice,
                    totalPriceLabel,
                    checkoutOption
                )
            }

            28 -> {
                val merchantId = JsonStrings.getStringOrNull("merchantId", jsonObject)
                val gatewayMerchantId = JsonStrings.getStringOrNull("gatewayMerchantId", jsonObject)
                val intent = JsonStrings.getStringOrNull("intent", jsonObject)
                // This flag is carried as a string like the other fields and is written back
                // unchanged by toJson kind 28.
                val koreanAuthenticationRequired =
                    JsonStrings.getStringOrNull("koreanAuthenticationRequired", jsonObject)
                val clientId = JsonStrings.getStringOrNull("clientId", jsonObject)
                val scopeId = JsonStrings.getStringOrNull("scopeId", jsonObject)
                return Configuration(
                    merchantId,
                    gatewayMerchantId,
                    intent,
                    koreanAuthenticationRequired,
                    clientId,
                    scopeId
                )
            }

            else -> {
                // Serves kind 27 from the secondary constructor and every other kind not listed
                // above.
                val firstName = JsonStrings.getStringOrNull("firstName", jsonObject)
                val infix = JsonStrings.getStringOrNull("infix", jsonObject)
                val lastName = JsonStrings.getStringOrNull("lastName", jsonObject)
                val gender = JsonStrings.getStringOrNull("gender", jsonObject)
                return ShopperName(
                    firstName,
                    infix,
                    lastName,
                    gender
                )
            }
        }
    }

    /**
     * The model must be the type that matches kind; otherwise the cast throws ClassCastException,
     * which is not wrapped. putOpt skips null values, so null fields are left out of the output
     * instead of being written as JSON null.
     */
    override fun toJson(model: JsonModel): JSONObject {
        when (kind) {
            4 -> {
                try {
                    val jsonObject = JSONObject()
                    jsonObject.putOpt("checkoutAttemptId", (model as AnalyticsSetupResponse).checkoutAttemptId)
                    return jsonObject
                } catch (e: JSONException) {
                    throw ModelSerializationException(AnalyticsSetupResponse::class.java, e)
                }
            }

            5 -> {
                try {
                    val jsonObject = JSONObject()
                    jsonObject.putOpt("type", (model as StatusResponse).type)
                    jsonObject.putOpt("payload", model.payload)
                    jsonObject.putOpt("resultCode", model.resultCode)
                    return jsonObject
                } catch (e: JSONException) {
                    throw ModelSerializationException(StatusResponse::class.java, e)
                }
            }

            8 -> {
                val jsonObject = JSONObject()
                try {
                    // A request read by parseModel without sessionData holds "" rather than null,
                    // so it is written back as "sessionData":"". The nested paymentMethod and
                    // amount go through serializeOpt, and they are omitted whenever that returns
                    // null.
                    jsonObject.putOpt("sessionData", (model as SessionBalanceRequest).sessionData)
                    jsonObject.putOpt(
                        "paymentMethod",
                        JsonModels.serializeOpt(
                            model.paymentMethod,
                            PaymentMethodDetails.SERIALIZER
                        )
                    )
                    jsonObject.putOpt(
                        "amount",
                        JsonModels.serializeOpt(
                            model.amount,
                            Amount.SERIALIZER
                        )
                    )
                    return jsonObject
                } catch (e: JSONException) {
                    throw ModelSerializationException(SessionBalanceRequest::class.java, e)
                }
            }

            9 -> {
                // Mirrors parseModel kind 9: the payment data forms the base object, and
                // sessionData is added next to its fields at the top level.
                val jsonObject = PaymentComponentData.SERIALIZER.toJson((model as SessionPaymentsRequest).paymentComponentData)
                // Round-tripping through a string builds an independent copy. Adding sessionData
                // below therefore leaves the object returned by the serializer untouched.
                val copy = JSONObject(jsonObject.toString())
                try {
                    copy.putOpt("sessionData", model.sessionData)
                    return copy
                } catch (e: JSONException) {
                    throw ModelSerializationException(SessionPaymentsRequest::class.java, e)
                }
            }

            11 -> {
                try {
                    val jsonObject = JSONObject()
                    jsonObject.putOpt("type", (model as ConvenienceStoresJPPaymentMethod).type)
                    jsonObject.putOpt("checkoutAttemptId", model.checkoutAttemptId)
                    jsonObject.putOpt("sdkData", model.sdkData)
                    jsonObject.putOpt("firstName", model.firstName)
                    jsonObject.putOpt("lastName", model.lastName)
                    jsonObject.putOpt("telephoneNumber", model.telephoneNumber)
                    jsonObject.putOpt("shopperEmail", model.shopperEmail)
                    return jsonObject
                } catch (e: JSONException) {
                    throw ModelSerializationException(ConvenienceStoresJPPaymentMethod::class.java, e)
                }
            }

            12 -> {
                try {
                    val jsonObject = JSONObject()
                    jsonObject.putOpt("type", (model as OnlineBankingCZPaymentMethod).type)
                    jsonObject.putOpt("checkoutAttemptId", model.checkoutAttemptId)
                    jsonObject.putOpt("sdkData", model.sdkData)
                    jsonObject.putOpt("issuer", model.issuer)
                    return jsonObject
                } catch (e: JSONException) {
                    throw ModelSerializationException(OnlineBankingCZPaymentMethod::class.java, e)
                }
            }

            13 -> {
                try {
                    val jsonObject = JSONObject()
                    jsonObject.putOpt("type", (model as SepaPaymentMethod).type)
                    jsonObject.putOpt("checkoutAttemptId", model.checkoutAttemptId)
                    jsonObject.putOpt("sdkData", model.sdkData)
                    jsonObject.putOpt("ownerName", model.ownerName)
                    jsonObject.putOpt("iban", model.iban)
                    return jsonObject
                } catch (e: JSONException) {
                    throw ModelSerializationException(SepaPaymentMethod::class.java, e)
                }
            }

            15 -> {
                try {
                    val jsonObject = JSONObject()
                    jsonObject.putOpt("merchantName", (model as MerchantInfo).merchantName)
                    jsonObject.putOpt("merchantId", model.merchantId)
                    // softwareInfo is nested through its own serializer and is left out when
                    // serializeOpt returns null.
                    jsonObject.putOpt("softwareInfo", JsonModels.serializeOpt(model.softwareInfo, SoftwareInfo.SERIALIZER))
                    return jsonObject
                } catch (e: JSONException) {
                    throw ModelSerializationException(MerchantInfo::class.java, e)
                }
            }

            16 -> {
                try {
                    val jsonObject = JSONObject()
                    jsonObject.putOpt("currencyCode", (model as TransactionInfoModel).currencyCode)
                    jsonObject.putOpt("countryCode", model.countryCode)
                    jsonObject.putOpt("transactionId", model.transactionId)
                    jsonObject.putOpt("totalPriceStatus", model.totalPriceStatus)
                    jsonObject.putOpt("totalPrice", model.totalPrice)
                    jsonObject.putOpt("totalPriceLabel", model.totalPriceLabel)
                    jsonObject.putOpt("checkoutOption", model.checkoutOption)
                    return jsonObject
                } catch (e: JSONException) {
                    throw ModelSerializationException(TransactionInfoModel::class.java, e)
                }
            }

            28 -> {
                try {
                    val jsonObject = JSONObject()
                    jsonObject.putOpt("merchantId", (model as Configuration).merchantId)
                    jsonObject.putOpt("gatewayMerchantId", model.gatewayMerchantId)
                    jsonObject.putOpt("intent", model.intent)
                    jsonObject.putOpt("koreanAuthenticationRequired", model.koreanAuthenticationRequired)
                    jsonObject.putOpt("clientId", model.clientId)
                    jsonObject.putOpt("scopeId", model.scopeId)
                    return jsonObject
                } catch (e: JSONException) {
                    throw ModelSerializationException(PaymentMethod::class.java, e)
                }
            }

            else -> {
                try {
                    val jsonObject = JSONObject()
                    // Every kind without its own branch lands here, so a model passed under kind
                    // 27 must be a ShopperName.
                    jsonObject.putOpt("firstName", (model as ShopperName).firstName)
                    jsonObject.putOpt("infix", model.infix)
                    jsonObject.putOpt("lastName", model.lastName)
                    jsonObject.putOpt("gender", model.gender)
                    return jsonObject
                } catch (e: JSONException) {
                    throw ModelSerializationException(ShopperName::class.java, e)
                }
            }
        }
    }

    /**
     * Combines the common parameters produced by ParamsMapper.mapParams with card-specific flags.
     * The card flags come from the first card configuration found, falling back to checkout-wide
     * settings and then to true.
     */
    fun createPaymentOptions(
        checkoutConfiguration: PaymentConfig,
        locale: Locale?,
        overrideParams: OverrideParams?,
        sessionParams: SessionParams?
    ): ComponentParams {
        val commonParams = ParamsMapper.mapParams(checkoutConfiguration, locale, overrideParams, sessionParams).commonParams

        // Walks CardTypes.TYPES in order and keeps the first non-null getConfiguration result.
        // When no card type is configured, cardConfiguration is null and the defaults below apply.
        val cardConfiguration = CardTypes.TYPES
                .firstNotNullOfOrNull(checkoutConfiguration::getConfiguration) as CardConfiguration?

        val isHideCvc = if (overrideParams == null) {
            // Without overrideParams, the card setting wins, then the checkout setting, then true.
            // Example: card hideCvc null and checkout hideCvc false gives false. Any non-null
            // overrideParams forces true regardless of either setting.
            cardConfiguration?.hideCvc
                ?: checkoutConfiguration.hideCvc ?: true
        } else {
            true
        }

        // Defaults to true when there is no card configuration or it leaves showToggle unset.
        val isShowToggle = cardConfiguration?.showToggle ?: true

        // The last argument is fixed at true for every call.
        return ComponentParams(
            commonParams,
            isHideCvc,
            isShowToggle,
            true
        )
    }

    /**
     * Only logs the failure with its stack trace; nothing is rethrown or reported back to the
     * caller.
     */
    override fun onFailure(e: Exception) {
        Log.e("OptionalModuleUtils", "Failed to request modules install request", e)
    }

    companion object {
        /**
         * Returns the extension with a leading dot, or null. A content URI is resolved through the
         * resolver's MIME type, and any other scheme through its path. Any exception gives null,
         * including the NullPointerException thrown when context, uri, scheme or path is null.
         */
        @JvmStatic
        fun getFileExtension(context: Context?, uri: Uri?): String? {
            try {
                val extension = if (uri!!.scheme!! == ContentResolver.SCHEME_CONTENT) {
                    val mimeType = context!!.contentResolver.getType(uri)

                    // getExtensionFromMimeType returns null for an unknown MIME type, and that
                    // leads to a null result below.
                    MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
                } else {
                    // The path is rebuilt as a file URI and the extension is taken from its end.
                    // For example, /data/x/photo.png yields "png".
                    MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(uri.path!!)).toString())
                }

                // An empty extension is treated like null. A found one is run through
                // sanitizeFileName and prefixed with a dot, so "jpg" becomes ".jpg".
                if (extension != null && !extension.isEmpty()) {
                    return "." + sanitizeFileName(extension)
                }
            } catch (ignored: Exception) {
                return null
            }

            return null
        }

        @JvmStatic
        fun copyUriToCacheFile(context: Context?, uri: Uri?): String? {
            try {
                context!!.contentResolver.openInputStream(uri!!)
                    .use { input ->
                        // Check file name to create file.
                        val dirName = UUID.randomUUID().toString()
                        // A fresh UUID directory for each call keeps two copies with the same
                        // display name from overwriting each other.
                        val dir = File(context.cacheDir, dirName)
                        dir.mkdir()
                        dir.deleteOnExit()

                        var fileName: String? = null
                        // Only DISPLAY_NAME is requested, so column 0 below is that name. The
                        // cursor may be null, which the block checks before using it.
                        val cursor = context.contentResolver
                            .query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                        cursor.use {
                            if (it != null && it.moveToFirst() && it.columnCount >= 1) {
                                // Sanitizing drops any path prefix in the display name; for
                                // example, "../photo.png" becomes "photo.png".
                                fileName = sanitizeFileName(it.getString(0))
                            }
                        }
                        val extension = getFileExtension(context, uri)
                        if (fileName == null) {
                            Log.w("FileUtils", "Cannot get file name for $uri")
                            // With neither a name nor an extension, the file is called
                            // "image_picker.jpg".
                            fileName = "image_picker" + (extension ?: ".jpg")
                        } else if (extension != null) {
                            // The name's own extension is replaced by the one derived from the
                            // URI. For example, "photo.png" with ".jpg" becomes "photo.jpg", while
                            // "scan" with no dot becomes "scan.jpg". When no extension is found, a
                            // known name is kept as it is.
                            val lastDotIndex = fileName!!.lastIndexOf('.')
                            if (lastDotIndex >= 0) {
                                fileName = fileName!!.substring(0, lastDotIndex)
                            }
                            fileName += extension
                        }

                        val file: File
                        try {
                            // The root passed in is the canonical path of the new directory, so
                            // the check compares two canonical paths. A name that resolves outside
                            // that directory makes openSafeFile throw, and the method returns
                            // null.
                            file = openSafeFile(File(dir, fileName).path, dir.canonicalPath)
                        } catch (e: IllegalArgumentException) {
                            return null
                        }

                        FileOutputStream(file).use { output ->
                            val buffer = ByteArray(4 * 1024)
                            var read: Int
                            while ((input!!.read(buffer).also { read = it }) != -1) {
                                output.write(buffer, 0, read)
                            }
                            output.flush()
                        }
                        // This return leaves both use blocks, so the output and input streams are
                        // closed before the path reaches the caller.
                        return file.path
                    }
            } catch (ignored: IOException) {
            } catch (ignored: SecurityException) {
            } catch (ignored: IllegalArgumentException) {
            }
            return null
        }

        /**
         * Returns null for null input. Otherwise it keeps only the text after the last "/" and
         * replaces ".." and "/" with "_". For example, "a/b/..x" becomes "..x" and then "_x". A
         * trailing slash is ignored because split drops trailing empty strings, so "abc/" gives
         * "abc".
         */
        @JvmStatic
        fun sanitizeFileName(fileName: String?): String? {
            if (fileName == null) return null

            val maliciousPatterns = arrayOf("..", "/")

            val segments = Pattern.compile("/").split(fileName)
            var sanitizedFileName = segments[segments.size - 1]

            for (pattern in maliciousPatterns) {
                // Replacements run left to right without overlap, so "..." becomes "_." and
                // "a..b.png" becomes "a_b.png".
                sanitizedFileName = sanitizedFileName!!.replace(pattern, "_")
            }

            return sanitizedFileName
        }

        /**
         * Resolves the file's canonical path and requires it to start with rootDir, throwing
         * IllegalArgumentException otherwise. rootDir should itself be canonical for the
         * comparison to match, as copyUriToCacheFile provides. canonicalPath can also throw
         * IOException, which this method passes on.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun openSafeFile(filename: String?, rootDir: String?): File {
            val file = File(filename!!)
            val canonicalPath = file.canonicalPath
            if (!canonicalPath.startsWith(rootDir!!)) {
                throw IllegalArgumentException("Trying to open path outside of the expected directory. File: " + canonicalPath + " was expected to be within directory: " + rootDir + ".")
            }
            return file
        }
    }
}
