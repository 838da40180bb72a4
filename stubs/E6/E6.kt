// Stand-in for the payment SDK's input updates (renamed package E6).
package E6

/** An input update for field [b], read from the view [a]. */
class g(@JvmField val a: Any, @JvmField val b: Int)
