// Stand-in for the payment SDK's Threeds2Action: a further 3DS2 step with its token.
package com.adyen.checkout.components.core.action

class Threeds2Action(paymentData: String?, val token: String?) : Action(ACTION_TYPE, paymentData) {
    companion object {
        const val ACTION_TYPE = "threeDS2"
    }
}
