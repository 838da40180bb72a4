// Stand-in for renamed helpers: the Kotlin runtime's intrinsics, Material text field and Firebase plugin helpers.
package o9

/** Assertions. */
object I3_2 {
    /** checkState: throws IllegalStateException when [expression] is false. */
    @JvmStatic
    fun p(expression: Boolean) {
        check(expression)
    }
}

/** Clears the error that a field's layout shows. */
object L2_2 {
    @JvmStatic
    fun b(layout: com.google.android.material.textfield.TextInputLayout?) {
        layout!!.error = null
        layout.isErrorEnabled = false
    }
}

/** Whether a text view takes typed input (it has a key listener). */
object U2_2 {
    @JvmStatic
    fun a(view: android.widget.TextView): Boolean = view.keyListener != null
}

/** The Firebase plugin's error for the host: [a] its code, the message, [b] its details. */
class n3_2(@JvmField val a: String, message: String?, @JvmField val b: Any?) : RuntimeException(message) {
    companion object {
        /** Wraps a task's failure: a Firebase error keeps its code, any other is "unknown". */
        @JvmStatic
        fun c(e: Exception?): n3_2 = e as? n3_2 ?: n3_2("unknown", e?.message, null)
    }
}

/** Converts the Firebase plugin's results to their host messages. */
object p3 {
    /** A sign-in result as the host's list: the user id, then whether the user is new. */
    @JvmStatic
    fun f(result: Ka.L_2): List<Any?> = listOf(result.a, result.b)
}
