// Stand-in for the payment SDK's renamed validation types.
package I4

/** Invalid, with the string resource of the reason. */
class p_2(@JvmField val a: Int)

/** Valid. */
object q_2
