// Stand-in for a byte-string library's hex digit table.
package hex

object HexDigits {
    /** The value of a hex digit, either case. */
    @JvmStatic
    fun value(c: Char): Int = Character.digit(c, 16).also { require(it >= 0) { "Unexpected hex digit: $c" } }
}
