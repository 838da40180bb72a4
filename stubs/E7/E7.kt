// Stand-in for a renamed pair (package E7).
package E7

/** Two values: [a] and [b]. */
class M_2(@JvmField val a: Any?, @JvmField val b: Any?)
