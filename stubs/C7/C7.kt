// Stand-in for the payment SDK's card field views (renamed package C7).
package C7

/** A card field view. */
class b_2(a: O5.c_2.Layouts, c: Any?) : O5.c_2(a, c)

/** An input update for field [b], read from the view [a]. */
class a_2(@JvmField val a: b_2, @JvmField val b: Int)
