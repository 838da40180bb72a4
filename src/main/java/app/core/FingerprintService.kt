package app.core

import com.adyen.checkout.adyen3ds2.internal.data.model.SubmitFingerprintRequest
import com.adyen.checkout.adyen3ds2.internal.data.model.SubmitFingerprintResponse

/**
 * Submits 3DS2 fingerprints through the backend of [context], on the context's dispatcher.
 */
class FingerprintService(private val context: ServiceContext) {
    val dispatcher get() = context.dispatcher

    // The client key is the call's token.
    suspend fun submit(clientKey: String, request: SubmitFingerprintRequest): SubmitFingerprintResponse =
        SubmitFingerprintCall(context, clientKey, request)()
}
