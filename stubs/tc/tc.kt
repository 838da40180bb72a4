// Stand-in for the Kotlin runtime's renamed function types.
package tc

/** Function0. */
fun interface a_2 {
    fun invoke(): Any?
}

/** Function1. */
fun interface b_2 {
    fun invoke(p1: Any?): Any?
}
