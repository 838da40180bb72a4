package app.payment.mapper

import android.os.Bundle
import app.payment.PaymentSettings

object PaymentSettingsMapper {
    /** Drop-in's configuration: the settings as the options Drop-in opens with. */
    @JvmStatic
    fun toConfiguration(settings: PaymentSettings) = w4.o_2(Bundle().apply {
        putBoolean("giftCardsEnabled", settings.giftCardsEnabled)
        putBoolean("storedPaymentMethodsEnabled", settings.storedPaymentMethodsEnabled)
    })
}
