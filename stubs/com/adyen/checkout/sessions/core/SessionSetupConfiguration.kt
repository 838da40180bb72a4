// Stand-in for the payment SDK: the settings a session setup returns.
package com.adyen.checkout.sessions.core

import checkout.json.ModelJsonAdapter
import model.JsonModel
import model.serializerOf

data class SessionSetupConfiguration(
    val enableStoreDetails: Boolean?,
    val showInstallmentAmount: Boolean,
    val installmentOptions: Map<String, SessionSetupInstallmentOptions?>?,
    val showRemovePaymentMethodButton: Boolean?,
) : JsonModel {
    companion object {
        @JvmField
        val SERIALIZER = serializerOf<SessionSetupConfiguration>(ModelJsonAdapter(2))
    }
}
