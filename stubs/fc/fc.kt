// Stand-in for the Kotlin runtime's renamed core types (Unit).
package fc

/** Kotlin's Unit under its renamed name: one instance, [a]. */
class z_2 private constructor() {
    override fun toString() = "kotlin.Unit"

    companion object {
        @JvmField
        val a = z_2()
    }
}
