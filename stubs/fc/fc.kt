// Stand-in for the Kotlin runtime's renamed core types (Result).
package fc

/** Kotlin's Result: [a] holds the value, or an [l_2] failure. */
class m_2(@JvmField val a: Any?) {
    companion object {
        /** The failure's exception, or null for a value. */
        @JvmStatic
        fun a(value: Any?): Throwable? = (value as? l_2)?.a
    }
}

/** Kotlin's Result.Failure: carries the exception. */
class l_2(@JvmField val a: Throwable)
