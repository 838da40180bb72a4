// Stand-in for Material Components' relative padding (renamed package I1).
package I1

/** A padding: [a] start, [b] top, [c] end, [d] bottom. */
class h_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int)
