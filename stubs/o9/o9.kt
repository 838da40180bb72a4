// Stand-in for the Kotlin runtime's renamed intrinsics.
package o9

/** enumEntries: the entries of an enum as a read-only list. */
object b4 {
    @JvmStatic
    fun <E> a(entries: Array<E>): mc.a_2<E> = mc.a_2(entries)
}

/** Assertions. */
object I3_2 {
    /** checkState: throws IllegalStateException when [expression] is false. */
    @JvmStatic
    fun p(expression: Boolean) {
        check(expression)
    }
}
