// Stand-in for the payment SDK: the details of a Blik payment (only its class is named).
package com.adyen.checkout.components.core.paymentmethod

class BlikPaymentMethod
