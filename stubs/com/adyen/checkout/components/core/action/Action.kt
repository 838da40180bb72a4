// Stand-in for the payment SDK's Action: the step the server asks for, read by its "type".
package com.adyen.checkout.components.core.action

open class Action(val type: String?, val paymentData: String?)
