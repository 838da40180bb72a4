// Stand-in for a math library's modular inverse.
package math

object ModularInverse {
    /** The inverse of an odd [value] modulo 2^32, by Newton's iteration (each step doubles the good bits). */
    @JvmStatic
    fun compute(value: Int): Int {
        var x = value
        repeat(4) { x *= 2 - value * x }
        return x
    }
}
