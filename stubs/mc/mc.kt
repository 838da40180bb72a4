// Stand-in for the Kotlin runtime's renamed enum entries list.
package mc

/** A read-only list of an enum's entries. */
class a_2<E>(private val entries: Array<E>) : AbstractList<E>() {
    override val size: Int get() = entries.size

    override fun get(index: Int): E = entries[index]
}
