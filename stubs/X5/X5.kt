// Stand-in for the payment SDK's iDEAL component state.
package X5

import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.paymentmethod.IdealPaymentMethod

data class b_2(val data: PaymentComponentData<IdealPaymentMethod>)
