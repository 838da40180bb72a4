// Stand-in for the payment SDK's RedirectAction: go to a URL.
package com.adyen.checkout.components.core.action

class RedirectAction(paymentData: String?, val url: String?) : Action(ACTION_TYPE, paymentData) {
    companion object {
        const val ACTION_TYPE = "redirect"
    }
}
