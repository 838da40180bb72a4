// Stand-in for the Kotlin runtime's renamed intrinsics.
package o9

/** enumEntries: the entries of an enum as a read-only list. */
object b4 {
    @JvmStatic
    fun <E> a(entries: Array<E>): mc.a_2<E> = mc.a_2(entries)
}
