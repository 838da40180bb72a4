// Stand-in for the Kotlin standard library's renamed collection builders.
package gc

/** setOf(vararg). */
object L_2 {
    @JvmStatic
    fun a(vararg elements: String): Set<String> = linkedSetOf(*elements)
}
