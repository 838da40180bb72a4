// Stand-in for the lattice signature scheme's parameters and number theoretic transform:
// q = 8380417, n = 256, twiddle factors as powers of the 512th root of unity 1753 in Montgomery form.
package lattice

/** [size] is the number of polynomials in a vector. */
class Params(@JvmField val size: Int)

object Transform {
    const val Q = 8380417
    private const val ROOT = 1753L

    /** q^-1 mod 2^32, by Newton's iteration. */
    private val QINV: Int = inverse()

    private fun inverse(): Int {
        var x = Q
        repeat(5) { x *= 2 - Q * x }
        return x
    }

    private fun power(base: Long, exp: Int): Long {
        var result = 1L
        var b = base % Q
        var e = exp
        while (e > 0) {
            if (e and 1 == 1) result = result * b % Q
            b = b * b % Q
            e = e shr 1
        }
        return result
    }

    /** factors[i] = 2^32 * ROOT^bitreverse8(i) mod q, centred on 0. */
    @JvmField
    val factors: IntArray = table()

    private fun table(): IntArray {
        val table = IntArray(256)
        for (i in table.indices) {
            val value = ((1L shl 32) % Q * power(ROOT, Integer.reverse(i) ushr 24) % Q).toInt()
            table[i] = if (value > Q / 2) value - Q else value
        }
        return table
    }

    /** Montgomery reduction: a * 2^-32 mod q, for |a| < 2^31 * q. */
    @JvmStatic
    fun reduce(a: Long): Int {
        val t = a.toInt() * QINV
        return ((a - t.toLong() * Q) shr 32).toInt()
    }
}
