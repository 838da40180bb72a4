// Stand-in for the payment SDK's gift card view (renamed package Z3).
package Z3

/** A field view: [a] holds its input layouts, [c] is its delegate. */
class b_2(@JvmField val a: O5.c_2.Layouts, @JvmField val c: L5.c_2)
