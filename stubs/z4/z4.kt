// Stand-in for the payment SDK's analytics manager and its events: keeps what the components report.
package z4

import kotlinx.coroutines.CoroutineScope

/** The analytics manager. */
interface h_2

/** The default analytics manager: the components registered with it, their events, the checkout attempt id. */
class t_2(private val checkoutAttemptId: String) : h_2 {
    @JvmField
    val owners = linkedSetOf<Any>()

    @JvmField
    val events = mutableListOf<f_2>()

    /** Registers [owner]. */
    fun e(owner: Any, coroutineScope: CoroutineScope) {
        owners += owner
    }

    /** Unregisters [owner]. */
    fun c(owner: Any) {
        owners -= owner
    }

    fun d() = checkoutAttemptId

    /** Tracks [event]. */
    fun f(event: f_2) {
        events += event
    }
}

enum class e_2 { RENDERED, SUBMIT }

/** An event of [type] about the payment method [component]; the rest are Kotlin's default arguments, left at null ([mask]). */
class f_2(@JvmField val component: String, @JvmField val type: e_2, target: String?, isStoredPaymentMethod: Boolean?, issuer: String?, mask: Int)

object v_2 {
    /** The rendered event of [component]. */
    @JvmStatic
    fun c(component: String, isStoredPaymentMethod: Boolean?, mask: Int) = f_2(component, e_2.RENDERED, null, isStoredPaymentMethod, null, mask)
}
