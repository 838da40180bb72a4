package app.payment

/** The host's payment settings that Drop-in follows. */
class PaymentSettings(val giftCardsEnabled: Boolean, val storedPaymentMethodsEnabled: Boolean)
