// Stand-in for Guava's immutable lists (renamed package ma).
package ma

/** An immutable list. */
typealias c0_2 = List<Any?>

/** Builds a list: [b] adds an entry, [f] gives the list. */
class H_2 {
    private val items = ArrayList<Any?>()

    fun b(item: Any?): H_2 = apply { items.add(item) }

    fun f(): c0_2 = items.toList()
}

object K_2 {
    @JvmStatic
    fun r() = H_2()
}
