// Stand-in for the payment SDK's Google Pay configuration builder.
package googlepayconfig

import com.adyen.checkout.googlepay.BillingAddressParameters
import com.adyen.checkout.googlepay.MerchantInfo
import com.adyen.checkout.googlepay.ShippingAddressParameters

/** Collects the Google Pay settings; a value left null keeps the SDK's default. */
class GooglePayConfigBuilder {
    var googlePayEnvironment: Int? = null
    var countryCode: String? = null
    var merchantAccount: String? = null
    var merchantInfo: MerchantInfo? = null
    var totalPriceStatus: String? = null
    var allowedCardNetworks: List<String>? = null
    var allowedAuthMethods: List<String>? = null
    var allowPrepaidCards: Boolean? = null
    var allowCreditCards: Boolean? = null
    var assuranceDetailsRequired: Boolean? = null
    var emailRequired: Boolean? = null
    var existingPaymentMethodRequired: Boolean? = null
    var shippingAddressRequired: Boolean? = null
    var shippingAddressParameters: ShippingAddressParameters? = null
    var billingAddressRequired: Boolean? = null
    var billingAddressParameters: BillingAddressParameters? = null
}
