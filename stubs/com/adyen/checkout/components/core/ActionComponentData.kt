// Stand-in for the payment SDK's ActionComponentData: the details an action gives back.
package com.adyen.checkout.components.core

import org.json.JSONObject

data class ActionComponentData(var paymentData: String? = null, var details: JSONObject? = null)
