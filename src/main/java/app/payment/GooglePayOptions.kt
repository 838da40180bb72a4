/*
 * Carries the host's Google Pay settings as plain values. Only environment is required; every
 * other field defaults to null, so the host can leave it out. Merchant, shipping and billing
 * details each sit in a small class of their own.
 */
package app.payment

/** The host's Google Pay settings; a null value leaves the SDK's default. */
class GooglePayOptions(
    val environment: GooglePayEnvironment,
    val merchantAccount: String? = null,
    val merchantInfo: MerchantInfoOptions? = null,
    val totalPriceStatus: PriceType? = null,
    val allowedCardNetworks: List<String?>? = null,
    val allowedAuthMethods: List<String?>? = null,
    val allowPrepaidCards: Boolean? = null,
    val allowCreditCards: Boolean? = null,
    val assuranceDetailsRequired: Boolean? = null,
    val emailRequired: Boolean? = null,
    val existingPaymentMethodRequired: Boolean? = null,
    val shippingAddressRequired: Boolean? = null,
    val shippingAddressParameters: ShippingAddressOptions? = null,
    val billingAddressRequired: Boolean? = null,
    val billingAddressParameters: BillingAddressOptions? = null,
)

class MerchantInfoOptions(val merchantName: String?, val merchantId: String?)

/**
 * Once shipping parameters are given, allowedCountryCodes is required; only phoneNumberRequired
 * may be left out.
 */
class ShippingAddressOptions(val allowedCountryCodes: List<String>, val phoneNumberRequired: Boolean? = null)

class BillingAddressOptions(val format: String?, val phoneNumberRequired: Boolean? = null)
