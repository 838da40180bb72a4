/*
 * Sends the stored fingerprint request to the "v1/submitThreeDS2Fingerprint" path through C6_2.e
 * with the context's config, then suspends until the decoded SubmitFingerprintResponse is
 * returned.
 */
package app.core

import com.adyen.checkout.adyen3ds2.internal.data.model.SubmitFingerprintRequest
import com.adyen.checkout.adyen3ds2.internal.data.model.SubmitFingerprintResponse
import n9.C6_2

/**
 * Posts a 3DS2 fingerprint to the backend.
 */
class SubmitFingerprintCall(
    private val context: ServiceContext,
    private val token: String,
    private val request: SubmitFingerprintRequest,
) {
    suspend operator fun invoke(): SubmitFingerprintResponse {
        // Both serializers are passed explicitly, and the token travels as the only entry in the
        // map, under "token".
        return C6_2.e(
            context.config,
            "v1/submitThreeDS2Fingerprint",
            request,
            SubmitFingerprintRequest.SERIALIZER,
            SubmitFingerprintResponse.SERIALIZER,
            mapOf("token" to token),
        )
    }
}
