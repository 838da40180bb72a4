package app.payment

/** The shared holder behind ApiConstants.endpoints. */
object ApiDefaultValues

/** The shared holder behind ComponentConstants.defaults. */
object ComponentDefaultValues

/** The shared holder behind PaymentConstants.settings. */
object SettingsHolder
