// Stand-in for the Kotlin standard library's renamed collection builders.
package gc

/** setOf(vararg). */
object L_2 {
    @JvmStatic
    fun a(vararg elements: String): Set<String> = linkedSetOf(*elements)
}

/** listOf(element). */
object o_2 {
    @JvmStatic
    fun b(element: Any?): List<Any?> = java.util.Collections.singletonList(element)
}

/** listOf(vararg). */
object p_2 {
    @JvmStatic
    fun e(elements: Array<out Any?>): List<Any?> = elements.toList()
}
