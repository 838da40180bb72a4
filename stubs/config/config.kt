// Stand-in for the payment SDK's checkout configuration (renamed package).
package config

import java.util.Locale

/** Holds each payment method's configuration under its type. */
class PaymentConfig(
    val shopperLocale: Locale? = null,
    val hideCvc: Boolean? = null,
    private val configurations: Map<String, Any> = emptyMap()
) {
    fun getConfiguration(paymentMethodType: String): Any? = configurations[paymentMethodType]
}
