// Stand-in for Media3's common types (renamed package k1).
package k1

/** A media format. */
class q_2

object E_2 {
    /** [value] kept within [min] and [max]. */
    @JvmStatic
    fun k(value: Long, min: Long, max: Long): Long = maxOf(min, minOf(value, max))
}
