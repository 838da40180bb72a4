// Stand-in for the Kotlin standard library's renamed string helpers: hands on to kotlin.text.
package Jd

object u_2 {
    /** substringBefore. */
    @JvmStatic
    fun K(s: String, delimiter: Char) = s.substringBefore(delimiter)

    /** substringAfterLast, [missing] when the delimiter is absent. */
    @JvmStatic
    fun J(s: String, delimiter: Char, missing: String) = s.substringAfterLast(delimiter, missing)

    /** removeSuffix. */
    @JvmStatic
    fun D(s: String, suffix: String) = s.removeSuffix(suffix)
}
