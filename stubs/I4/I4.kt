// Stand-in for the payment SDK's renamed validation and component configuration types.
package I4

import com.adyen.checkout.components.core.Amount

/** Invalid, with the string resource of the reason. */
class p_2(@JvmField val a: Int)

/** Valid. */
object q_2

/** A component's configuration. */
interface h_2

/** The iDEAL component's configuration, with its params [a]. */
class k_2(@JvmField val a: ComponentParams) : h_2

/** A component's params: [f] is the amount to pay. */
class ComponentParams(@JvmField val f: Amount?)
