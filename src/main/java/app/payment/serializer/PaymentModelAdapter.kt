/*
 * Converts several checkout model types to and from JSONObject, choosing the model by the
 * modelType integer fixed in a constructor. Beside that role it holds unrelated helpers: hex and
 * charset byte builders, a bit-prefix reduction routine, code-point-aware deletion that widens to
 * MarkerSpan bounds, card elevation and padding updates, a two-step resource lookup, JCA key
 * factory creation and a Task continuation that turns failure into a CodedException. modelType is
 * the only instance state, and fromJson and toJson both branch on it, so one instance handles one
 * model type in both directions. setCardElevation stores the elevation on the card drawable before
 * calling updateCardPadding, which reads it back.
 */
package app.payment.serializer

import transform.LongTransformer

import crypto.KeyFactoryProvider

import model.ModelSerializer
import model.PaymentModel

import card.CardFrame

import cardview.CardDrawable
import cardview.CardShadowHelper
import cardview.CompatCardView

import span.MarkerSpan

import lookup.LocationResult

import charset.CharsetConstants

import errors.CodedException

import parse.ModelParseException

import locator.CardDecorator
import locator.ResourceLocator

import android.content.Context
import android.text.Editable
import android.text.Selection
import android.view.inputmethod.InputConnection

import com.adyen.checkout.card.internal.data.model.Brand
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.Item
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.components.core.internal.data.model.AnalyticsTrackError
import com.adyen.checkout.components.core.internal.data.model.AnalyticsTrackInfo
import com.adyen.checkout.components.core.internal.data.model.AnalyticsTrackLog
import com.adyen.checkout.components.core.internal.data.model.AnalyticsTrackRequest
import com.adyen.checkout.components.core.paymentmethod.GenericPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.OpenBankingPaymentMethod
import com.adyen.checkout.googlepay.BillingAddressParameters
import com.adyen.checkout.googlepay.internal.data.model.CardParameters
import com.adyen.checkout.sessions.core.SessionSetupConfiguration
import com.adyen.checkout.sessions.core.SessionSetupResponse
import com.adyen.checkout.sessions.core.internal.data.model.SessionDetailsRequest
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import bytes.ImmutableBytes

import hex.HexDigits

import scroll.ScrollListener

import util.JsonArrays
import util.JsonFields
import util.JsonModels

import math.ModularInverse

import org.json.JSONException
import org.json.JSONObject

import marker.AdapterMarker

import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Provider

/**
 * Apart from fromJson and toJson, no method here reads instance state, and the two scroll
 * callbacks have empty bodies.
 */
class PaymentModelAdapter :
    ModelSerializer<PaymentModel>,
    LongTransformer,
    Continuation<Any?, Task<Void?>>,
    KeyFactoryProvider<KeyFactory>,
    CardDecorator,
    ScrollListener,
    AdapterMarker {

    @JvmField
    val modelType: Int

    /**
     * Sets modelType to 14; modulus is used only by the computation below and has no effect on
     * serialization.
     */
    constructor(modulus: Int) {
        modelType = 14
        // Builds reduction values for the bit prefixes of (modulus - 2); the table is not kept.
        val powers = HashMap<Int, Int>()
        // Example: modulus 131 gives exponent 129, binary 10000001.
        val exponent = modulus - 2
        // Count of significant bits: 8 for 129; 0 when exponent is 0 (modulus 2), so the loop does
        // not run; 32 when exponent is negative (modulus below 2).
        val bitLength = 32 - Integer.numberOfLeadingZeros(exponent)
        // Computed once from the negated modulus and passed unchanged to every modularMultiply
        // call in the loop.
        val inverse = ModularInverse.compute(-modulus)
        // bit runs from 1 to bitLength - 1, so the top exponent bit is only ever tested as a mask,
        // never used as a power. With exponent 129 (bits 1 to 7) the powers are 1, 2, 4 up to 64,
        // and only 64 reaches the threshold, so the map ends holding the single key 64.
        for (bit in 1 until bitLength) {
            val power = 1 shl (bit - 1)
            // Bit counts under 64 are skipped, and containsKey keeps any count from being computed
            // twice.
            if (power >= 64 && !powers.containsKey(power)) {
                powers[power] = modularMultiply(modulus, inverse, power)
            }
            val mask = 1 shl bit
            // When this exponent bit is set, the lower bits of the exponent form a count that may
            // also need a value.
            if ((exponent and mask) != 0) {
                // For exponent 129 at bit 7, mask is 128 and lowBits is 127 and 129 = 1, below 64,
                // so nothing is stored.
                val lowBits = (mask - 1) and exponent
                if (lowBits >= 64 && !powers.containsKey(lowBits)) {
                    powers[lowBits] = modularMultiply(modulus, inverse, lowBits)
                }
            }
        }
    }

    /**
     * Sets modelType directly and does no other work, so any branch value can be chosen.
     */
    constructor(modelType: Int, marker: Byte) {
        this.modelType = modelType
    }

    companion object {

        /**
         * Each pair of characters becomes one byte, the first character giving the high four bits,
         * so the result has hex.length / 2 bytes.
         */
        @JvmStatic
        fun parseHex(hex: String): ImmutableBytes {
            // An odd length throws IllegalArgumentException from require, with the whole input in
            // the message.
            require(hex.length % 2 == 0) { "Unexpected hex string: $hex" }
            val bytes = ByteArray(hex.length / 2)
            for (i in bytes.indices) {
                val d1 = HexDigits.value(hex[i * 2]) shl 4
                val d2 = HexDigits.value(hex[i * 2 + 1])
                // The sum is cut to eight bits by toByte, so digit values 15 and 15 give 255,
                // stored as -1.
                bytes[i] = (d1 + d2).toByte()
            }
            return ImmutableBytes(bytes)
        }

        @JvmStatic
        fun fromUtf8String(utf8String: String): ImmutableBytes {
            // Encodes with CharsetConstants.charset; the source string is then kept on the
            // result's text field, so the returned object carries both the bytes and the string.
            val byteString = ImmutableBytes(utf8String.toByteArray(CharsetConstants.charset))
            byteString.text = utf8String
            return byteString
        }

        /**
         * Reduces a starting value of 1 across bits positions. Each step adds modulus times the
         * low bits of inverse * result, then shifts right by the step width. Worked example with
         * modulus 7, inverse 3, bits 2: the mask is 3, (3 * 1) and 3 is 3, 3 * 7 + 1 = 22, and 22
         * ushr 2 gives 5.
         */
        @JvmStatic
        fun modularMultiply(modulus: Int, inverse: Int, bits: Int): Int {
            var remaining = bits
            var result = 1
            // Reduce in whole 32-bit steps first, then by the remaining bits.
            while (remaining >= 32) {
                // One full step: inverse * result wraps as a 32-bit Int, the 0xffffffffL mask
                // reads it as unsigned, and the product and sum are formed in Long before the
                // unsigned shift by 32.
                result = (((0xffffffffL and (inverse * result).toLong()) * modulus + result) ushr 32).toInt()
                remaining -= 32
            }
            if (remaining > 0) {
                // Kotlin uses only the low five bits of an Int shift count, so -1 ushr -remaining
                // shifts by 32 - remaining and keeps the low remaining bits; remaining 2 gives the
                // mask 3.
                return (((0xffffffffL and ((inverse * result) and (-1 ushr -remaining)).toLong()) * modulus + result)
                        ushr remaining).toInt()
            }
            // Reached when bits is a multiple of 32 or not positive; bits 0 returns 1 unchanged.
            return result
        }

        /**
         * Handles a delete request around a collapsed cursor in [editable]: the range reaches
         * [beforeLength] characters before and [afterLength] characters after the cursor, counted in
         * code points when [inCodePoints] is true, and is widened to cover every [MarkerSpan] it
         * touches.
         *
         * The range is deleted inside a batch edit on [editor] only when it touches at least one span.
         *
         * @return True if a deletion took place, false otherwise.
         */
        @JvmStatic
        fun deleteSpanRange(
            editor: InputConnection?,
            editable: Editable?, beforeLength: Int, afterLength: Int, inCodePoints: Boolean
        ): Boolean {
            // A null editable or a negative count skips everything and ends in return false with
            // the text unchanged.
            if (editable != null && beforeLength >= 0 && afterLength >= 0) {
                var delStart = Selection.getSelectionStart(editable)
                var delEnd = Selection.getSelectionEnd(editable)
                // Only a collapsed cursor is handled; a selected range, or no selection at all
                // (-1), is left alone.
                if (delStart != -1 && delEnd != -1 && delStart == delEnd) {
                    if (inCodePoints) {
                        // Walk backwards over whole code points; a broken surrogate pair yields -1.
                        var remainingBefore = Math.max(beforeLength, 0)
                        val lengthBefore = editable.length
                        delStart = run backward@{
                            // The cursor must lie inside the text; otherwise the block yields -1
                            // and the request is abandoned.
                            if (delStart >= 0 && lengthBefore >= delStart && remainingBefore >= 0) {
                                var index = delStart
                                var pendingLowSurrogate = false
                                while (true) {
                                    if (remainingBefore == 0) {
                                        // Example: in "a" followed by one emoji, with the cursor
                                        // at 3 and beforeLength 1, the low and high surrogates
                                        // count as one step and 1 is returned.
                                        return@backward index
                                    }
                                    // Moves one UTF-16 unit left before reading, so the character
                                    // at the cursor itself is never counted toward beforeLength.
                                    index--
                                    if (index < 0) {
                                        // Running out of text before beforeLength is used up
                                        // clamps to 0. A dangling low surrogate at the start
                                        // instead gives -1.
                                        return@backward if (pendingLowSurrogate) -1 else 0
                                    }
                                    val ch = editable[index]
                                    // The previous unit was a low surrogate, so this one must be
                                    // its high half; only then does the pair count as one code
                                    // point.
                                    if (pendingLowSurrogate) {
                                        if (!Character.isHighSurrogate(ch)) {
                                            return@backward -1
                                        }
                                        remainingBefore--
                                        pendingLowSurrogate = false
                                    } else if (!Character.isSurrogate(ch)) {
                                        remainingBefore--
                                    } else if (Character.isHighSurrogate(ch)) {
                                        // A high surrogate met first has its low half to the right
                                        // of the walk, so stopping here would split the pair.
                                        return@backward -1
                                    } else {
                                        // A low surrogate is held until its high half is read on
                                        // the next step.
                                        pendingLowSurrogate = true
                                    }
                                }
                            }
                            -1
                        }

                        // Walk forwards over whole code points; a broken surrogate pair yields -1.
                        var remainingAfter = Math.max(afterLength, 0)
                        val lengthAfter = editable.length
                        delEnd = run forward@{
                            // Same bounds check as the backward walk, made against the text
                            // length.
                            if (delEnd >= 0 && lengthAfter >= delEnd && remainingAfter >= 0) {
                                var index = delEnd
                                var pendingHighSurrogate = false
                                while (true) {
                                    if (remainingAfter == 0) {
                                        return@forward index
                                    }
                                    // Reaching the end clamps to the text length: with text "ab",
                                    // cursor 0 and afterLength 5, the end becomes 2.
                                    if (index >= lengthAfter) {
                                        return@forward if (pendingHighSurrogate) -1 else lengthAfter
                                    }
                                    val ch = editable[index]
                                    // After a high surrogate the next unit must be its low half;
                                    // the index passes both units before the count drops by one.
                                    if (pendingHighSurrogate) {
                                        if (!Character.isLowSurrogate(ch)) {
                                            return@forward -1
                                        }
                                        remainingAfter--
                                        index++
                                        pendingHighSurrogate = false
                                    } else if (!Character.isSurrogate(ch)) {
                                        remainingAfter--
                                        index++
                                    } else if (Character.isLowSurrogate(ch)) {
                                        // A low surrogate here belongs to a pair that starts left
                                        // of the cursor, so taking it would split the pair.
                                        return@forward -1
                                    } else {
                                        // The high surrogate is passed over but counted only once
                                        // its low half is confirmed.
                                        index++
                                        pendingHighSurrogate = true
                                    }
                                }
                            }
                            -1
                        }

                        // A split pair found by either walk abandons the whole request without
                        // touching the text.
                        if (delStart == -1 || delEnd == -1) {
                            return false
                        }
                    } else {
                        // In char mode the counts are UTF-16 units, clamped to the text, and a
                        // surrogate pair may be split. Cursor 2 with beforeLength 5 gives start 0.
                        delStart = Math.max(delStart - beforeLength, 0)
                        delEnd = Math.min(delEnd + afterLength, editable.length)
                    }

                    // Only MarkerSpan objects that getSpans returns for the range matter; if there
                    // are none, nothing is deleted, so plain characters alone are never removed by
                    // this method.
                    val spans = editable.getSpans(delStart, delEnd, MarkerSpan::class.java)
                    if (spans != null && spans.size > 0) {
                        // Expand the deletion limits to boundaries of attribution spans
                        for (span in spans) {
                            // Each span can only grow the range. Example: the range 4 to 5 with a
                            // span at 2 to 6 becomes 2 to 6, and four characters are removed.
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            delStart = Math.min(spanStart, delStart)
                            delEnd = Math.max(spanEnd, delEnd)
                        }

                        // Clamp to the bounds of the text
                        val deleteStartPos = Math.max(delStart, 0)
                        val deleteEndPos = Math.min(delEnd, editable.length)
                        // editor must be non-null on this path, since !! throws otherwise; the
                        // batch edit groups the deletion so the input method receives it as one
                        // change.
                        editor!!.beginBatchEdit()
                        editable.delete(deleteStartPos, deleteEndPos)
                        editor.endBatchEdit()
                        return true
                    }
                }
            }
            // Nothing was deleted
            return false
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun createKeyFactory(algorithm: String?, provider: Provider?): KeyFactory? {
        // With no provider, JCA takes the first registered provider that supports algorithm;
        // otherwise only the given provider is asked. Either way an unsupported algorithm raises
        // NoSuchAlgorithmException.
        return if (provider == null)
            KeyFactory.getInstance(algorithm)
        else
            KeyFactory.getInstance(algorithm, provider)
    }

    /**
     * Returns its argument unchanged; for example, 42 gives 42.
     */
    override fun passThroughLong(param: Long): Long {
        return param
    }

    override fun lookupResourceLocation(
        context: Context?,
        path: String?,
        locator: ResourceLocator?
    ): LocationResult {
        // locator must be non-null, as !! throws before any lookup. The result gets kind 1 when
        // the primary id is nonzero, kind -1 when only the fallback id is nonzero, and no kind
        // assignment here when both are 0.
        val result = LocationResult()

        // The first lookup wins; the second is only tried when the first finds nothing.
        result.primaryId = locator!!.findPrimaryId(context, path, true)
        if (result.primaryId != 0) {
            result.kind = 1
            return result
        }

        // Reached only when primaryId is 0, so at most one of the two ids is nonzero in a returned
        // result.
        result.fallbackId = locator.findFallbackId(context, path)
        if (result.fallbackId != 0) {
            result.kind = -1
        }
        return result
    }

    /**
     * A JSONException thrown in a branch, such as from a list element that is not an object, is
     * wrapped as ModelParseException naming the model class.
     */
    override fun fromJson(jsonObject: JSONObject): PaymentModel? {
        // Each branch reads the same JSON keys that the matching toJson branch writes. Any
        // modelType without a branch, including 14, builds an Item from id and name.
        when (modelType) {
            4 ->
                try {
                    // Any field may be absent; a missing info, logs or errors list reads as null.
                    return AnalyticsTrackRequest(
                        JsonFields.stringOrNull("channel", jsonObject),
                        JsonFields.stringOrNull("platform", jsonObject),
                        JsonModels.deserializeOptList<AnalyticsTrackInfo>(
                            jsonObject.optJSONArray("info"),
                            AnalyticsTrackInfo.SERIALIZER
                        ),
                        JsonModels.deserializeOptList<AnalyticsTrackLog>(
                            jsonObject.optJSONArray("logs"),
                            AnalyticsTrackLog.SERIALIZER
                        ),
                        JsonModels.deserializeOptList<AnalyticsTrackError>(
                            jsonObject.optJSONArray("errors"),
                            AnalyticsTrackError.SERIALIZER
                        )
                    )
                } catch (e: JSONException) {
                    throw ModelParseException(AnalyticsTrackRequest::class.java, e)
                }

            // A missing sessionData becomes an empty string while paymentData stays null; details
            // is null when absent or not an object, as optJSONObject gives.
            8 ->
                try {
                    return SessionDetailsRequest(
                        JsonFields.stringOrNull("sessionData", jsonObject) ?: "",
                        JsonFields.stringOrNull("paymentData", jsonObject),
                        jsonObject.optJSONObject("details")
                    )
                } catch (e: JSONException) {
                    throw ModelParseException(SessionDetailsRequest::class.java, e)
                }

            // id, sessionData and expiresAt fall back to an empty string; amount, paymentMethods
            // and configuration are read with optJSONObject, which gives null for a missing or
            // non-object value, and handed to each model's SERIALIZER.
            2 ->
                try {
                    return SessionSetupResponse(
                        JsonFields.stringOrNull("id", jsonObject) ?: "",
                        JsonFields.stringOrNull("sessionData", jsonObject) ?: "",
                        JsonModels.deserializeOpt<Amount>(
                            jsonObject.optJSONObject("amount"),
                            Amount.SERIALIZER
                        ),
                        JsonFields.stringOrNull("expiresAt", jsonObject) ?: "",
                        JsonModels.deserializeOpt<PaymentMethodsApiResponse>(
                            jsonObject.optJSONObject("paymentMethods"),
                            PaymentMethodsApiResponse.SERIALIZER
                        ),
                        JsonFields.stringOrNull("returnUrl", jsonObject),
                        JsonModels.deserializeOpt<SessionSetupConfiguration>(
                            jsonObject.optJSONObject("configuration"),
                            SessionSetupConfiguration.SERIALIZER
                        ),
                        JsonFields.stringOrNull("shopperLocale", jsonObject)
                    )
                } catch (e: JSONException) {
                    throw ModelParseException(SessionSetupResponse::class.java, e)
                }

            // This branch, like 12, 15, 27 and the default, has no try, so a failure here is not
            // wrapped in ModelParseException.
            11 -> return GenericPaymentMethod(
                JsonFields.stringOrNull("type", jsonObject),
                JsonFields.stringOrNull("checkoutAttemptId", jsonObject),
                JsonFields.stringOrNull("sdkData", jsonObject),
                JsonFields.stringOrNull("subtype", jsonObject)
            )

            // Same shape as the generic branch, with issuer in place of subtype.
            12 -> return OpenBankingPaymentMethod(
                JsonFields.stringOrNull("type", jsonObject),
                JsonFields.stringOrNull("checkoutAttemptId", jsonObject),
                JsonFields.stringOrNull("sdkData", jsonObject),
                JsonFields.stringOrNull("issuer", jsonObject)
            )

            // Absent allowPrepaidCards and billingAddressRequired become false, while
            // allowCreditCards and assuranceDetailsRequired stay null; each list comes from
            // optJSONArray, which gives null for a missing key.
            15 -> return CardParameters(
                JsonArrays.toStringList(jsonObject.optJSONArray("allowedAuthMethods")),
                JsonArrays.toStringList(jsonObject.optJSONArray("allowedCardNetworks")),
                JsonFields.booleanOrNull("allowPrepaidCards", jsonObject) ?: false,
                JsonFields.booleanOrNull("allowCreditCards", jsonObject),
                JsonArrays.toStringList(jsonObject.optJSONArray("allowedIssuerCountryCodes")),
                JsonArrays.toStringList(jsonObject.optJSONArray("blockedIssuerCountryCodes")),
                JsonFields.booleanOrNull("assuranceDetailsRequired", jsonObject),
                JsonFields.booleanOrNull("billingAddressRequired", jsonObject) ?: false,
                JsonModels.deserializeOpt<BillingAddressParameters>(
                    jsonObject.optJSONObject("billingAddressParameters"),
                    BillingAddressParameters.SERIALIZER
                )
            )

            24 ->
                try {
                    // panLength is read as a nullable Int and every other field as a nullable
                    // String or Boolean, so a sparse object still builds a Brand.
                    return Brand(
                        JsonFields.stringOrNull("brand", jsonObject),
                        JsonFields.booleanOrNull("enableLuhnCheck", jsonObject),
                        JsonFields.booleanOrNull("supported", jsonObject),
                        JsonFields.stringOrNull("cvcPolicy", jsonObject),
                        JsonFields.stringOrNull("expiryDatePolicy", jsonObject),
                        JsonFields.intOrNull("panLength", jsonObject),
                        JsonFields.stringOrNull("paymentMethodVariant", jsonObject),
                        JsonFields.stringOrNull("localeBrand", jsonObject)
                    )
                } catch (e: JSONException) {
                    throw ModelParseException(Brand::class.java, e)
                }

            // details is passed on as a raw JSONObject rather than mapped to a model.
            27 ->
                return ActionComponentData(
                    JsonFields.stringOrNull("paymentData", jsonObject),
                    jsonObject.optJSONObject("details")
                )

            else -> return Item(
                JsonFields.stringOrNull("id", jsonObject),
                JsonFields.stringOrNull("name", jsonObject)
            )
        }
    }

    /**
     * The elevation value is stored as the drawable's maxElevation. The drawable is redrawn only
     * when that value or one of the two flags changed, but the padding is recomputed on every
     * call.
     */
    fun setCardElevation(
        source: CardFrame?,
        elevation: Float
    ) {
        // background must be a CardDrawable and cardView a CompatCardView; any other type fails
        // the cast with ClassCastException, and a null source fails the !! first.
        val backgroundDrawable =
            source!!.background as CardDrawable
        val view =
            source.cardView as CompatCardView
        // Both flags are read from the view on each call so that a change to either one also
        // triggers the redraw below.
        val useCompatPadding = view.getUseCompatPadding()
        val preventCornerOverlap = view.getPreventCornerOverlap()
        // The float comparison is exact, so setting the same elevation again with unchanged flags
        // skips the redraw.
        if (elevation != backgroundDrawable.maxElevation || backgroundDrawable.compatPadding != useCompatPadding || backgroundDrawable.preventOverlap != preventCornerOverlap) {
            backgroundDrawable.maxElevation = elevation
            backgroundDrawable.compatPadding = useCompatPadding
            backgroundDrawable.preventOverlap = preventCornerOverlap
            backgroundDrawable.updateRect(null)
            backgroundDrawable.invalidateSelf()
        }

        // Runs after the drawable is updated, because updateCardPadding reads maxElevation back
        // from it.
        updateCardPadding(source)
    }

    fun updateCardPadding(source: CardFrame?) {
        val view =
            source!!.cardView as CompatCardView
        // Without compat padding all four sides are set to 0 and the drawable is not consulted.
        if (!view.getUseCompatPadding()) {
            source.setPadding(0, 0, 0, 0)
            return
        }
        // Same cast rule as in setCardElevation: a background that is not a CardDrawable throws
        // ClassCastException.
        val backgroundDrawable =
            source.background as CardDrawable
        val maxElevation = backgroundDrawable.maxElevation
        val radius = backgroundDrawable.radius
        // The helper's result is rounded up with ceil, so 3.2 becomes 4 and 4.0 stays 4.
        val paddingLeftRight = Math.ceil(
            CardShadowHelper.calculateHorizontalPadding(
                maxElevation,
                radius,
                view.getPreventCornerOverlap()
            ).toDouble()
        ).toInt()
        val paddingTopBottom =
            Math.ceil(
                CardShadowHelper.calculateVerticalPadding(maxElevation, radius, view.getPreventCornerOverlap()).toDouble()
            )
                .toInt()
        // Left and right share one value and top and bottom another, so the padding is symmetric
        // on each axis.
        source.setPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight, paddingTopBottom)
    }

    /**
     * Casts modelObject to the class for modelType, so a mismatched object throws
     * ClassCastException before any JSON is built. putOpt skips null values, so null fields are
     * left out rather than written as JSON null.
     */
    override fun toJson(modelObject: PaymentModel): JSONObject? {
        when (modelType) {
            4 -> {
                // Lists that serialize to null are left out, and fromJson reads them back as null.
                val request = modelObject as AnalyticsTrackRequest
                try {
                    val json = JSONObject()
                    json.putOpt("channel", request.channel)
                    json.putOpt("platform", request.platform)
                    json.putOpt(
                        "info",
                        JsonModels.serializeOptList<AnalyticsTrackInfo>(request.info, AnalyticsTrackInfo.SERIALIZER)
                    )
                    json.putOpt(
                        "logs",
                        JsonModels.serializeOptList<AnalyticsTrackLog>(request.logs, AnalyticsTrackLog.SERIALIZER)
                    )
                    json.putOpt(
                        "errors",
                        JsonModels.serializeOptList<AnalyticsTrackError>(
                            request.errors,
                            AnalyticsTrackError.SERIALIZER
                        )
                    )
                    return json
                } catch (e: JSONException) {
                    throw ModelParseException(AnalyticsTrackRequest::class.java, e)
                }
            }

            // A null paymentData or details is omitted; sessionData is written as held.
            8 -> {
                val sessionDetailsRequest = modelObject as SessionDetailsRequest
                val json = JSONObject()
                try {
                    json.putOpt("sessionData", sessionDetailsRequest.sessionData)
                    json.putOpt("paymentData", sessionDetailsRequest.paymentData)
                    json.putOpt("details", sessionDetailsRequest.details)
                    return json
                } catch (e: JSONException) {
                    throw ModelParseException(SessionDetailsRequest::class.java, e)
                }
            }

            // Whatever serializeOpt returns for amount, paymentMethods and configuration is
            // written, unless it is null, which putOpt drops.
            2 -> {
                val sessionSetupResponse = modelObject as SessionSetupResponse
                val json = JSONObject()
                try {
                    json.putOpt("id", sessionSetupResponse.id)
                    json.putOpt("sessionData", sessionSetupResponse.sessionData)
                    json.putOpt("amount", JsonModels.serializeOpt<Amount>(sessionSetupResponse.amount, Amount.SERIALIZER))
                    json.putOpt("expiresAt", sessionSetupResponse.expiresAt)
                    json.putOpt(
                        "paymentMethods",
                        JsonModels.serializeOpt<PaymentMethodsApiResponse>(
                            sessionSetupResponse.paymentMethodsApiResponse,
                            PaymentMethodsApiResponse.SERIALIZER
                        )
                    )
                    json.putOpt("returnUrl", sessionSetupResponse.returnUrl)
                    json.putOpt(
                        "configuration",
                        JsonModels.serializeOpt<SessionSetupConfiguration>(
                            sessionSetupResponse.configuration,
                            SessionSetupConfiguration.SERIALIZER
                        )
                    )
                    json.putOpt("shopperLocale", sessionSetupResponse.shopperLocale)
                    return json
                } catch (e: JSONException) {
                    throw ModelParseException(SessionSetupResponse::class.java, e)
                }
            }

            // Writes the four string fields under the keys the generic fromJson branch reads; null
            // fields are dropped.
            11 -> {
                val genericPaymentMethod = modelObject as GenericPaymentMethod
                try {
                    val json = JSONObject()
                    json.putOpt("type", genericPaymentMethod.type)
                    json.putOpt("checkoutAttemptId", genericPaymentMethod.checkoutAttemptId)
                    json.putOpt("sdkData", genericPaymentMethod.sdkData)
                    json.putOpt("subtype", genericPaymentMethod.subtype)
                    return json
                } catch (e: JSONException) {
                    throw ModelParseException(GenericPaymentMethod::class.java, e)
                }
            }

            // Mirrors the generic branch except that issuer replaces subtype.
            12 -> {
                val openBankingPaymentMethod = modelObject as OpenBankingPaymentMethod
                try {
                    val json = JSONObject()
                    json.putOpt("type", openBankingPaymentMethod.type)
                    json.putOpt("checkoutAttemptId", openBankingPaymentMethod.checkoutAttemptId)
                    json.putOpt("sdkData", openBankingPaymentMethod.sdkData)
                    json.putOpt("issuer", openBankingPaymentMethod.issuer)
                    return json
                } catch (e: JSONException) {
                    throw ModelParseException(OpenBankingPaymentMethod::class.java, e)
                }
            }

            // The four lists pass through JsonArrays.fromStringList; Boolean fields are written as
            // held, so a null allowCreditCards or assuranceDetailsRequired is left out.
            15 -> {
                val cardParameters = modelObject as CardParameters
                try {
                    val json = JSONObject()
                    json.putOpt("allowedAuthMethods", JsonArrays.fromStringList(cardParameters.allowedAuthMethods))
                    json.putOpt("allowedCardNetworks", JsonArrays.fromStringList(cardParameters.allowedCardNetworks))
                    json.putOpt("allowPrepaidCards", cardParameters.isAllowPrepaidCards)
                    json.putOpt("allowCreditCards", cardParameters.isAllowCreditCards)
                    json.putOpt(
                        "allowedIssuerCountryCodes",
                        JsonArrays.fromStringList(cardParameters.allowedIssuerCountryCodes)
                    )
                    json.putOpt(
                        "blockedIssuerCountryCodes",
                        JsonArrays.fromStringList(cardParameters.blockedIssuerCountryCodes)
                    )
                    json.putOpt(
                        "assuranceDetailsRequired",
                        cardParameters.isAssuranceDetailsRequired
                    )
                    json.putOpt(
                        "billingAddressRequired",
                        cardParameters.isBillingAddressRequired
                    )
                    json.putOpt(
                        "billingAddressParameters",
                        JsonModels.serializeOpt<BillingAddressParameters>(
                            cardParameters.billingAddressParameters,
                            BillingAddressParameters.SERIALIZER
                        )
                    )
                    return json
                } catch (e: JSONException) {
                    throw ModelParseException(CardParameters::class.java, e)
                }
            }

            24 -> {
                val brand = modelObject as Brand
                val json = JSONObject()
                try {
                    json.putOpt("brand", brand.brand)
                    json.putOpt("enableLuhnCheck", brand.enableLuhnCheck)
                    json.putOpt("supported", brand.supported)
                    json.putOpt("cvcPolicy", brand.cvcPolicy)
                    json.putOpt("expiryDatePolicy", brand.expiryDatePolicy)
                    json.putOpt("panLength", brand.panLength)
                    json.putOpt("paymentMethodVariant", brand.paymentMethodVariant)
                    // The localizedBrand property is written under the localeBrand key, the same
                    // key fromJson reads.
                    json.putOpt("localeBrand", brand.localizedBrand)
                    return json
                } catch (e: JSONException) {
                    throw ModelParseException(Brand::class.java, e)
                }
            }

            // details is written as a nested object under its key; a null details is left out.
            27 -> {
                val data = modelObject as ActionComponentData
                try {
                    val json = JSONObject()
                    json.putOpt("paymentData", data.paymentData)
                    json.putOpt("details", data.details)
                    return json
                } catch (e: JSONException) {
                    throw ModelParseException(ActionComponentData::class.java, e)
                }
            }

            else -> {
                // Reached for every modelType not listed above, including 14.
                val item = modelObject as Item
                try {
                    val json = JSONObject()
                    json.putOpt("id", item.id)
                    json.putOpt("name", item.name)
                    return json
                } catch (e: JSONException) {
                    throw ModelParseException(Item::class.java, e)
                }
            }
        }
    }

    /**
     * Has an empty body; progress reports change nothing.
     */
    override fun onScrollProgress(
        interval: Int,
        value: Int,
        maxValue: Int,
        extra: Int
    ) {
    }

    /**
     * Has an empty body; reaching a limit changes nothing.
     */
    override fun onScrollLimit(
        keyMinimum: Int,
        invertedMinimum: Int,
        limit: Int,
        reached: Boolean
    ) {
    }

    override fun then(task: Task<Any?>): Task<Void?> {
        // A successful task maps to a completed Task with a null result, and the incoming result
        // is dropped.
        if (task.isSuccessful) {
            return Tasks.forResult<Void?>(null)
        }
        // A failed or cancelled task becomes a failed Task holding a CodedException with code
        // INTERNAL_ERROR; a cancelled task carries no exception, so its message ends up empty.
        val exception = task.exception
        // A null exception gives an empty string here, and a null message becomes one through the
        // elvis below.
        val message = if (exception != null) exception.message else ""
        return Tasks.forException(
            CodedException("INTERNAL_ERROR", message ?: "")
        )
    }
}
