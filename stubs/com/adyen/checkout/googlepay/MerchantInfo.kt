// Stand-in for the payment SDK's Google Pay merchant info.
package com.adyen.checkout.googlepay

data class MerchantInfo(val merchantName: String?, val merchantId: String?)
