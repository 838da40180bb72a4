// Stand-in for Firebase's component framework (renamed package La).
package La

/** Makes a component from the container's other components. */
interface e_2 {
    fun k(p: ya.p_2?): Any?
}

/** A component's key: its type, with an optional qualifier. */
data class s_2(val qualifier: Class<*>?, val type: Class<*>) {
    companion object {
        @JvmStatic
        fun a(type: Class<*>) = s_2(null, type)
    }
}
