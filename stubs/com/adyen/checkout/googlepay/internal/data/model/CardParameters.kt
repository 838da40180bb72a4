// Stand-in for the payment SDK's Google Pay card parameters.
package com.adyen.checkout.googlepay.internal.data.model

import app.payment.serializer.PaymentModelAdapter
import com.adyen.checkout.googlepay.BillingAddressParameters
import model.JsonModel
import model.serializerOf

data class CardParameters(
    val allowedAuthMethods: List<String>?, val allowedCardNetworks: List<String>?, val isAllowPrepaidCards: Boolean,
    val isAllowCreditCards: Boolean?, val allowedIssuerCountryCodes: List<String>?, val blockedIssuerCountryCodes: List<String>?,
    val isAssuranceDetailsRequired: Boolean?, val isBillingAddressRequired: Boolean,
    val billingAddressParameters: BillingAddressParameters?,
) : JsonModel {
    companion object { @JvmField val SERIALIZER = serializerOf<CardParameters>(PaymentModelAdapter(15, 0)) }
}
