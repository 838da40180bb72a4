// Stand-in for the payment SDK's UI listeners (renamed package d8).
package d8

import android.text.Editable
import com.adyen.checkout.components.core.PaymentMethod

/** Told when a field's text changed. */
interface u_2 {
    fun g(text: Editable?)
}

/** Told whether Google Pay may be used with a payment method. */
interface s_2 {
    fun m(b: Boolean, paymentMethod: PaymentMethod)
}
