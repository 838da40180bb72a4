/*
 * Parses a raw payment methods JSON string and trims it according to the settings. It then passes
 * the result, with a configuration built from the same settings, to PaymentStartSuspend on the
 * main dispatcher, suspending until that start finishes.
 */
package app.payment.flow

import app.payment.PaymentSettings
import app.payment.mapper.PaymentSettingsMapper
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Parses the raw payment methods response, drops gift cards and stored payment methods when the settings disable
 * them, and starts Drop-In on the main dispatcher.
 */
class FilterPaymentMethodsSuspend(
    val methodsResponseRaw: String,
    val controller: PaymentController,
    val paymentSettings: PaymentSettings,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // A malformed string makes the JSONObject constructor throw JSONException, which
        // propagates out of invoke.
        val response = PaymentMethodsApiResponse.SERIALIZER.g(JSONObject(methodsResponseRaw)) as PaymentMethodsApiResponse
        PaymentController.eventFlow
        // Types are matched exactly against "giftcard", and a null list stays null.
        val withoutGiftCards = if (!paymentSettings.giftCardsEnabled) {
            response.copy(
                storedPaymentMethods = response.storedPaymentMethods?.filterNot {
                    it.type == "giftcard"
                },
                paymentMethods = response.paymentMethods?.filterNot {
                    it.type == "giftcard"
                },
            )
        } else response
        // Runs after gift-card filtering and replaces the stored list with an empty one, even when
        // it was null.
        val filteredResponse = if (!paymentSettings.storedPaymentMethodsEnabled) {
            withoutGiftCards.copy(storedPaymentMethods = emptyList())
        } else withoutGiftCards
        val paymentConfig = PaymentSettingsMapper.toConfiguration(paymentSettings)
        withContext(Dispatchers.Main, PaymentStartSuspend(controller, filteredResponse, paymentConfig))
    }
}
