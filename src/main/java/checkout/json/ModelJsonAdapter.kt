/*
 * One class plays many small roles, and the constructor's kind number picks how the kind-aware
 * methods behave. fromJson and toJson map org.json objects to and from checkout models, one pair
 * of branches per kind, and any unmatched kind falls through to Installments. createInstance
 * branches the same way. The other overrides ignore kind and give fixed or self-contained
 * behaviour: a binder call, a cipher lookup, a one-time clock offset load and a gift card builder.
 * Every JSONException raised while converting is rethrown as ModelSerializationException carrying
 * the model class.
 */
package checkout.json

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.os.Parcel
import android.os.SystemClock

import camerastate.CameraStateHolder

import cameracompat.CharacteristicsProvider

import cards.EncryptedCardData

import chunks.ChunkIterator

import com.adyen.checkout.card.internal.data.model.BinLookupRequest
import com.adyen.checkout.components.core.Installments
import com.adyen.checkout.components.core.OrderRequest
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.internal.data.model.AnalyticsTrackInfo
import com.adyen.checkout.components.core.paymentmethod.EPSPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.GiftCardPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.OnlineBankingPLPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.TwintPaymentMethod
import com.adyen.checkout.googlepay.SoftwareInfo
import com.adyen.checkout.sessions.core.SessionSetupConfiguration
import com.adyen.checkout.sessions.core.SessionSetupInstallmentOptions
import com.adyen.checkout.sessions.core.internal.data.model.SessionCancelOrderRequest
import com.adyen.checkout.sessions.core.internal.data.model.SessionSetupRequest
import com.google.android.gms.common.api.internal.l_2
import com.google.android.gms.tasks.TaskCompletionSource

import container.ComponentContainer

import crypto.CipherFactory

import db.AppHandle
import db.ContextComponent
import db.QuirkConfig

import descriptors.DescriptorUtils

import dispatch.DispatcherProvider

import erasure.UpperBoundEraser

import errors.ModelSerializationException

import firelog.Transport
import firelog.TransportConfig
import firelog.TransportFactoryImpl
import firelog.TransportRegistry

import formats.FormatMatcher

import hardware.HardwareConfig
import hardware.HardwareDetails

import id.ComponentFactory

import io.flutter.plugins.firebase.auth.d_2

import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Locale

import javatypes.TypeAttributes
import javatypes.TypeFlexibility

import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import loading.Loadable

import media.TrackFormat

import model.JsonModel
import model.ModelSerializer

import ntp.NtpClock

import org.json.JSONException
import org.json.JSONObject

import quirks.QuirkSet

import smsretriever.SmsParcels
import smsretriever.SmsResultCallback
import smsretriever.SmsRetrieverApi
import smsretriever.SmsRetrieverClientImpl
import smsretriever.SmsRetrieverService

import typeparams.TypeParameter

import types.KotlinType
import types.SimpleType
import types.TypeProjection
import types.TypeProjectionImpl
import types.TypeUtils
import types.Variance

import util.Callbacks
import util.JsonArrays
import util.JsonFields
import util.JsonModels

import vouchers.GiftCardMethodFactory

/**
 * Shared implementation of several small roles; [kind] selects which model type
 * an instance serializes and which factory behaviour it provides.
 */
class ModelJsonAdapter(@JvmField val kind: Int) : ChunkIterator, ModelSerializer<JsonModel>, CipherFactory, FormatMatcher, Loadable, DispatcherProvider, ComponentFactory, l_2, GiftCardMethodFactory {

    /**
     * Builds a kind-23 instance and does not keep the api argument. Kind 23 has no branch of its
     * own, so fromJson and toJson treat it as Installments and createInstance returns a
     * ContextComponent.
     */
    constructor(api: SmsRetrieverApi) : this(23)

    /**
     * Builds a kind-26 instance; like kind 23 it lands in the Installments and ContextComponent
     * fallbacks. The body reads the hardware level, builds a QuirkConfig from the quirk set, then
     * passes a d_2 made from the characteristics provider and 24 to Callbacks.run, in that order.
     * The stateHolder, config and details arguments are not read.
     */
    constructor(stateHolder: CameraStateHolder, characteristics: CharacteristicsProvider, quirks: QuirkSet, config: HardwareConfig, details: HardwareDetails) : this(26) {
        // The nullable cast lets an absent characteristic come through as null instead of failing
        // the cast.
        val hardwareLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) as Int?
        if (hardwareLevel != null) {
            hardwareLevel.toInt()
        }
        QuirkConfig(quirks)
        Callbacks.run(d_2(characteristics, 24))
    }

    companion object {
        @JvmStatic
        fun resolveFlexibleType(parameter: TypeParameter, typeAttr: TypeAttributes, typeParameterUpperBoundEraser: UpperBoundEraser, erasedUpperBound: KotlinType): TypeProjection {
            var attributes = typeAttr
            // Without this, non-raw attributes could keep a flexible value and return the bare
            // erased bound from the first branch.
            if (!attributes.isRaw) {
                attributes = attributes.withFlexibility(TypeFlexibility.INFLEXIBLE)
            }
            when (attributes.flexibility) {
                TypeFlexibility.FLEXIBLE_LOWER_BOUND -> {
                    return TypeProjectionImpl(erasedUpperBound, Variance.INVARIANT)
                }
                TypeFlexibility.FLEXIBLE_UPPER_BOUND, TypeFlexibility.INFLEXIBLE -> {
                    // Example: for a parameter declared "in T", out positions are not allowed, so
                    // the result is invariant nullable Any whatever the erased bound is.
                    if (!parameter.getVariance().allowsOutPosition()) {
                        val nullableAny: SimpleType = DescriptorUtils.getBuiltIns(parameter).getNullableAnyType()
                        return TypeProjectionImpl(nullableAny, Variance.INVARIANT)
                    }
                    // Example: if T is bounded by a generic type with one parameter, that list is
                    // non-empty and the result is "out" of the erased bound. If the bound is a
                    // plain class with no parameters, the list is empty and the star projection is
                    // returned.
                    val parameters = erasedUpperBound.getConstructor().parameters
                    if (!parameters.isEmpty()) {
                        return TypeProjectionImpl(erasedUpperBound, Variance.OUT_VARIANCE)
                    }
                    return TypeUtils.makeStarProjection(parameter, attributes)
                }
            }
        }

        @JvmStatic
        fun getLocale(context: Context): Locale {
            return context.resources.configuration.locales.get(0)!!
        }
    }

    /**
     * Matches no format at all, so callers that filter track formats through this instance get an
     * empty result.
     */
    override fun matches(format: TrackFormat): Boolean {
        return false
    }

    /**
     * Sends one synchronous binder transaction to the SMS retriever service. The request parcel
     * starts with the interface token, because the receiving stub checks it before reading
     * anything else, and then carries the callback binder. The callback wraps the task completion
     * source, so the task is completed through that callback and not through the reply parcel.
     */
    override fun accept(client: Any?, source: Any?) {
        // Both arguments are cast without checks, so passing any other client or source type
        // throws ClassCastException before a parcel is obtained.
        val gmsClient: com.google.android.gms.common.internal.a_2 = client as SmsRetrieverClientImpl
        val completionSource = source as TaskCompletionSource<*>
        val service = gmsClient.q() as SmsRetrieverService
        val callback = SmsResultCallback(completionSource)
        val data = Parcel.obtain()
        data.writeInterfaceToken("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService")
        val marker = SmsParcels.marker
        data.writeStrongBinder(callback)
        val reply = Parcel.obtain()
        try {
            // Transaction code 1 with flags 0 is a blocking two-way call. readException rethrows
            // any exception the remote side wrote into the reply.
            service.remote.transact(1, data, reply, 0)
            reply.readException()
        } finally {
            // The parcels are recycled in finally, so they go back to the pool even when transact
            // or readException throws.
            data.recycle()
            reply.recycle()
        }
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getCipher(transformation: String, provider: Provider?): Any {
        return if (provider == null) Cipher.getInstance(transformation) else Cipher.getInstance(transformation, provider)
    }

    /**
     * The chunk iterator is always empty: next returns false, so there is never a current chunk
     * and both value getters throw.
     */
    override fun getFirstValue(): Long {
        throw NoSuchElementException()
    }

    override fun getLastValue(): Long {
        throw NoSuchElementException()
    }

    /**
     * Loads the clock offset at most once. loaderLock keeps concurrent callers from loading in
     * parallel, and valueLock guards the offset and flag that readers see. The early return inside
     * both synchronized blocks releases both monitors.
     */
    override fun load() {
        synchronized(NtpClock.loaderLock) {
            val valueLock = NtpClock.valueLock
            synchronized(valueLock) {
                if (NtpClock.isInitialized) {
                    return
                }
            }
            // The load runs while only loaderLock is held. Threads that just read values under
            // valueLock are therefore not blocked while the offset is fetched.
            val offset = NtpClock.loadOffset()
            synchronized(valueLock) {
                SystemClock.elapsedRealtime()
                // The offset is stored before isInitialized is set, inside one valueLock block. A
                // reader that sees the flag under the same lock also sees the stored offset.
                NtpClock.elapsedRealtimeOffsetMs = offset
                NtpClock.isInitialized = true
            }
        }
    }

    /**
     * Nothing to reset, since the iterator never holds a position.
     */
    override fun reset() {
    }

    /**
     * Picks the model type from kind. Each try-guarded branch wraps JSONException in
     * ModelSerializationException naming its model. Example: with kind 15, an object without
     * "version" makes getString throw, and the caller gets a ModelSerializationException for
     * SoftwareInfo.
     */
    override fun fromJson(jsonObject: JSONObject): JsonModel {
        when (kind) {
            2 -> {
                try {
                    // A missing enableStoreDetails stays null, while a missing
                    // showInstallmentAmount becomes false, so only the second has a default.
                    val enableStoreDetails = JsonFields.optBoolean("enableStoreDetails", jsonObject)
                    val showInstallmentAmount = JsonFields.optBoolean("showInstallmentAmount", jsonObject) ?: false
                    val installmentOptionsJson = jsonObject.optJSONObject("installmentOptions")
                    val installmentOptions: LinkedHashMap<String, SessionSetupInstallmentOptions?>?
                    if (installmentOptionsJson != null) {
                        val serializer: ModelSerializer<SessionSetupInstallmentOptions> = SessionSetupInstallmentOptions.SERIALIZER
                        installmentOptions = LinkedHashMap()
                        if (installmentOptionsJson !== JSONObject.NULL) {
                            val keys = installmentOptionsJson.keys()
                            while (keys.hasNext()) {
                                val key = keys.next()
                                val value = installmentOptionsJson.get(key)
                                // Only nested objects are deserialized; values of any other type
                                // are skipped. Example: {"card": {...}, "debit": 5} gives a map
                                // with just "card".
                                if (value is JSONObject) {
                                    installmentOptions[key] = JsonModels.deserialize(value, serializer) as SessionSetupInstallmentOptions?
                                }
                            }
                        }
                    } else {
                        installmentOptions = null
                    }
                    val showRemovePaymentMethodButton = JsonFields.optBoolean("showRemovePaymentMethodButton", jsonObject)
                    return SessionSetupConfiguration(enableStoreDetails, showInstallmentAmount, installmentOptions, showRemovePaymentMethodButton)
                } catch (e: JSONException) {
                    throw ModelSerializationException(SessionSetupConfiguration::class.java, e)
                }
            }
            4 -> {
                try {
                    // id is required: a missing id throws and is wrapped. All other analytics
                    // fields are optional and may come back null.
                    val id = jsonObject.getString("id")
                    return AnalyticsTrackInfo(
                        id,
                        JsonFields.optLong("timestamp", jsonObject),
                        JsonFields.optString("component", jsonObject),
                        JsonFields.optString("type", jsonObject),
                        JsonFields.optString("target", jsonObject),
                        JsonFields.optBoolean("isStoredPaymentMethod", jsonObject),
                        JsonFields.optString("brand", jsonObject),
                        JsonFields.optString("issuer", jsonObject),
                        JsonFields.optString("validationErrorCode", jsonObject),
                        JsonFields.optString("validationErrorMessage", jsonObject),
                        JsonFields.optConfigData(jsonObject),
                        JsonArrays.toList(jsonObject.optJSONArray("presentedValues"))
                    )
                } catch (e: JSONException) {
                    throw ModelSerializationException(AnalyticsTrackInfo::class.java, e)
                }
            }
            8 -> {
                try {
                    // A missing sessionData becomes an empty string. A missing order yields
                    // whatever JsonModels.deserialize returns for a null object, cast to a
                    // nullable OrderRequest.
                    val sessionData = JsonFields.optString("sessionData", jsonObject) ?: ""
                    val order = JsonModels.deserialize(jsonObject.optJSONObject("order"), OrderRequest.SERIALIZER) as OrderRequest?
                    return SessionCancelOrderRequest(sessionData, order)
                } catch (e: JSONException) {
                    throw ModelSerializationException(SessionCancelOrderRequest::class.java, e)
                }
            }
            9 -> {
                try {
                    // Same field handling as the cancel-order branch, producing a setup request
                    // instead.
                    val sessionData = JsonFields.optString("sessionData", jsonObject) ?: ""
                    val order = JsonModels.deserialize(jsonObject.optJSONObject("order"), OrderRequest.SERIALIZER) as OrderRequest?
                    return SessionSetupRequest(sessionData, order)
                } catch (e: JSONException) {
                    throw ModelSerializationException(SessionSetupRequest::class.java, e)
                }
            }
            // EPS, online banking and Twint branches read only optional fields and have no
            // JSONException handling of their own.
            11 -> {
                return EPSPaymentMethod(
                    JsonFields.optString("type", jsonObject),
                    JsonFields.optString("checkoutAttemptId", jsonObject),
                    JsonFields.optString("sdkData", jsonObject),
                    JsonFields.optString("issuer", jsonObject)
                )
            }
            12 -> {
                return OnlineBankingPLPaymentMethod(
                    JsonFields.optString("type", jsonObject),
                    JsonFields.optString("checkoutAttemptId", jsonObject),
                    JsonFields.optString("sdkData", jsonObject),
                    JsonFields.optString("issuer", jsonObject)
                )
            }
            13 -> {
                return TwintPaymentMethod(
                    JsonFields.optString("type", jsonObject),
                    JsonFields.optString("checkoutAttemptId", jsonObject),
                    JsonFields.optString("sdkData", jsonObject),
                    JsonFields.optString("subtype", jsonObject),
                    JsonFields.optString("storedPaymentMethodId", jsonObject)
                )
            }
            15 -> {
                try {
                    // Both id and version are required here, so either missing throws and is
                    // wrapped.
                    return SoftwareInfo(jsonObject.getString("id"), jsonObject.getString("version"))
                } catch (e: JSONException) {
                    throw ModelSerializationException(SoftwareInfo::class.java, e)
                }
            }
            24 -> {
                try {
                    // supportedBrands goes through optStringList, so the brands arrive as a list
                    // and not as a raw JSON array.
                    return BinLookupRequest(
                        JsonFields.optString("encryptedBin", jsonObject),
                        JsonFields.optString("requestId", jsonObject),
                        JsonFields.optStringList("supportedBrands", jsonObject),
                        JsonFields.optString("type", jsonObject)
                    )
                } catch (e: JSONException) {
                    throw ModelSerializationException(BinLookupRequest::class.java, e)
                }
            }
            else -> {
                // Every kind without its own branch (0, 19, 23, 26 and any other) parses as
                // Installments. plan is required, and value defaults to 1. Example:
                // {"plan":"regular"} gives Installments("regular", 1), and {"value":3} throws for
                // the missing plan.
                try {
                    val plan = jsonObject.getString("plan")
                    val value = JsonFields.optInt("value", jsonObject) ?: 1
                    return Installments(plan, value)
                } catch (e: JSONException) {
                    throw ModelSerializationException(Installments::class.java, e)
                }
            }
        }
    }

    override fun getDefaultDispatcher(): CoroutineDispatcher {
        // Always the shared Default dispatcher, suited to CPU-bound coroutine work.
        return Dispatchers.Default
    }

    /**
     * Kind 19 requires an AppHandle in the container, makes sure a transport factory exists,
     * creates a Transport from a fresh config, and returns a new kind-0 adapter. The Transport and
     * AppHandle are obtained but not kept. Every other kind returns a ContextComponent wrapping
     * the container's Context.
     */
    override fun createInstance(container: ComponentContainer): Any {
        when (kind) {
            19 -> {
                container.get(AppHandle::class.java) as AppHandle
                val registryLock = TransportRegistry::class.java
                synchronized(registryLock) {
                    // Both required properties are always set, so this check never fails.
                    val setProperties = (1 or 2).toByte()
                    // Bit 1 stands for enableFirelog and bit 2 for firelogEventType, matching the
                    // names appended below. The value 3 means both are set.
                    if (setProperties != 3.toByte()) {
                        val builder = StringBuilder()
                        if ((setProperties.toInt() and 1) == 0) {
                            builder.append(" enableFirelog")
                        }
                        if ((setProperties.toInt() and 2) == 0) {
                            builder.append(" firelogEventType")
                        }
                        throw IllegalStateException("Missing required properties:" + builder.toString())
                    }
                    val config = TransportConfig()
                    // This re-enters the monitor the thread already holds on the TransportRegistry
                    // class; Java monitors are reentrant, so it does not deadlock.
                    synchronized(registryLock) {
                        // The factory is created lazily the first time and reused afterwards. The
                        // class lock keeps two threads from both creating it.
                        if (TransportRegistry.factory == null) {
                            TransportRegistry.factory = TransportFactoryImpl(0)
                        }
                        TransportRegistry.factory.create(config) as Transport
                    }
                }
                return ModelJsonAdapter(0)
            }
            else -> return ContextComponent(container.get(Context::class.java) as Context)
        }
    }

    /**
     * Mirrors fromJson kind by kind, and the else branch again means Installments. putOpt skips
     * null values, so absent optional fields are left out and not written as JSON null. A model of
     * the wrong class for the kind fails its cast with ClassCastException, which is not wrapped.
     */
    override fun toJson(model: JsonModel): JSONObject {
        when (kind) {
            2 -> {
                val configuration = model as SessionSetupConfiguration
                try {
                    val jsonObject = JSONObject()
                    jsonObject.putOpt("enableStoreDetails", configuration.enableStoreDetails)
                    jsonObject.putOpt("showInstallmentAmount", configuration.showInstallmentAmount)
                    val installmentOptions = configuration.installmentOptions
                    val serializer: ModelSerializer<SessionSetupInstallmentOptions> = SessionSetupInstallmentOptions.SERIALIZER
                    val installmentOptionsJson: JSONObject?
                    if (installmentOptions != null && !installmentOptions.isEmpty()) {
                        installmentOptionsJson = JSONObject()
                        for ((key, value) in installmentOptions) {
                            if (value != null) {
                                installmentOptionsJson.put(key, serializer.toJson(value))
                            }
                        }
                    } else {
                        installmentOptionsJson = null
                    }
                    jsonObject.putOpt("installmentOptions", installmentOptionsJson)
                    jsonObject.putOpt("showRemovePaymentMethodButton", configuration.showRemovePaymentMethodButton)
                    return jsonObject
                } catch (e: JSONException) {
                    throw ModelSerializationException(SessionSetupConfiguration::class.java, e)
                }
            }
            4 -> {
                val info = model as AnalyticsTrackInfo
                try {
                    val jsonObject = JSONObject()
                    // id uses put, not putOpt, matching the getString requirement in fromJson.
                    jsonObject.put("id", info.id)
                    jsonObject.putOpt("timestamp", info.timestamp)
                    jsonObject.putOpt("component", info.component)
                    jsonObject.putOpt("type", info.type)
                    jsonObject.putOpt("target", info.target)
                    jsonObject.putOpt("isStoredPaymentMethod", info.isStoredPaymentMethod)
                    jsonObject.putOpt("brand", info.brand)
                    jsonObject.putOpt("issuer", info.issuer)
                    jsonObject.putOpt("validationErrorCode", info.validationErrorCode)
                    jsonObject.putOpt("validationErrorMessage", info.validationErrorMessage)
                    val configData = info.configData
                    // The config map is wrapped in a JSONObject; when it is null the key is
                    // omitted.
                    jsonObject.putOpt("configData", if (configData != null) JSONObject(configData) else null)
                    jsonObject.putOpt("presentedValues", JsonArrays.toJsonArray(info.presentedValues))
                    return jsonObject
                } catch (e: JSONException) {
                    throw ModelSerializationException(AnalyticsTrackInfo::class.java, e)
                }
            }
            8 -> {
                val request = model as SessionCancelOrderRequest
                val jsonObject = JSONObject()
                try {
                    jsonObject.putOpt("sessionData", request.sessionData)
                    // The order goes through JsonModels.serialize with the OrderRequest
                    // serializer, and a null result is dropped by putOpt.
                    jsonObject.putOpt("order", JsonModels.serialize(request.order, OrderRequest.SERIALIZER))
                    return jsonObject
                } catch (e: JSONException) {
                    throw ModelSerializationException(SessionCancelOrderRequest::class.java, e)
                }
            }
            9 -> {
                val request = model as SessionSetupRequest
                val jsonObject = JSONObject()
                try {
                    jsonObject.putOpt("sessionData", request.sessionData)
                    jsonObject.putOpt("order", JsonModels.serialize(request.order, OrderRequest.SERIALIZER))
                    return jsonObject
                } catch (e: JSONException) {
                    throw ModelSerializationException(SessionSetupRequest::class.java, e)
                }
            }
            11 -> {
                val method = model as EPSPaymentMethod
                try {
                    val jsonObject = JSONObject()
                    jsonObject.putOpt("type", method.type)
                    jsonObject.putOpt("checkoutAttemptId", method.checkoutAttemptId)
                    jsonObject.putOpt("sdkData", method.sdkData)
                    jsonObject.putOpt("issuer", method.issuer)
                    return jsonObject
                } catch (e: JSONException) {
                    throw ModelSerializationException(EPSPaymentMethod::class.java, e)
                }
            }
            12 -> {
                val method = model as OnlineBankingPLPaymentMethod
                try {
                    val jsonObject = JSONObject()
                    jsonObject.putOpt("type", method.type)
                    jsonObject.putOpt("checkoutAttemptId", method.checkoutAttemptId)
                    jsonObject.putOpt("sdkData", method.sdkData)
                    jsonObject.putOpt("issuer", method.issuer)
                    return jsonObject
                } catch (e: JSONException) {
                    throw ModelSerializationException(OnlineBankingPLPaymentMethod::class.java, e)
                }
            }
            13 -> {
                val method = model as TwintPaymentMethod
                try {
                    val jsonObject = JSONObject()
                    jsonObject.putOpt("type", method.type)
                    jsonObject.putOpt("checkoutAttemptId", method.checkoutAttemptId)
                    jsonObject.putOpt("sdkData", method.sdkData)
                    jsonObject.putOpt("subtype", method.subtype)
                    jsonObject.putOpt("storedPaymentMethodId", method.storedPaymentMethodId)
                    return jsonObject
                } catch (e: JSONException) {
                    throw ModelSerializationException(TwintPaymentMethod::class.java, e)
                }
            }
            15 -> {
                val info = model as SoftwareInfo
                try {
                    val jsonObject = JSONObject()
                    // id and version use put, matching the two required getString reads in
                    // fromJson.
                    jsonObject.put("id", info.id)
                    jsonObject.put("version", info.version)
                    return jsonObject
                } catch (e: JSONException) {
                    throw ModelSerializationException(SoftwareInfo::class.java, e)
                }
            }
            24 -> {
                val request = model as BinLookupRequest
                val jsonObject = JSONObject()
                try {
                    jsonObject.putOpt("encryptedBin", request.encryptedBin)
                    jsonObject.putOpt("requestId", request.requestId)
                    // The brand list is turned into a JSON array before it is stored.
                    jsonObject.putOpt("supportedBrands", JsonArrays.toJsonArray(request.supportedBrands))
                    jsonObject.putOpt("type", request.type)
                    return jsonObject
                } catch (e: JSONException) {
                    throw ModelSerializationException(BinLookupRequest::class.java, e)
                }
            }
            else -> {
                // Every unmatched kind lands here, so any model that is not Installments fails
                // this cast.
                val installments = model as Installments
                val jsonObject = JSONObject()
                try {
                    jsonObject.putOpt("plan", installments.plan)
                    jsonObject.putOpt("value", installments.value)
                    return jsonObject
                } catch (e: JSONException) {
                    throw ModelSerializationException(Installments::class.java, e)
                }
            }
        }
    }

    /**
     * Always builds a gift card method with the fixed type "mealVoucher_FR". Card number, security
     * code and expiry month and year come from the encrypted card data. The last argument is the
     * original payment method's type.
     */
    override fun createGiftCardMethod(paymentMethod: PaymentMethod, cardData: EncryptedCardData, checkoutAttemptId: String?, sdkData: String?): GiftCardPaymentMethod {
        return GiftCardPaymentMethod("mealVoucher_FR", checkoutAttemptId, sdkData, cardData.cardNumber, cardData.securityCode, cardData.expiryMonth, cardData.expiryYear, paymentMethod.type)
    }

    /**
     * Reports no further chunk, so callers that loop on next stop at once.
     */
    override fun next(): Boolean {
        return false
    }
}
