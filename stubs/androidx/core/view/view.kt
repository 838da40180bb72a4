// Stand-in for AndroidX Core's view helpers (androidx.core.view).
package androidx.core.view

import android.view.View
import android.view.WindowInsets

/** Window insets: [i] the left and [j] the right system window inset of [a]. */
class WindowInsetsCompat(@JvmField val a: WindowInsets?) {
    fun i(): Int = a?.systemWindowInsetLeft ?: 0

    fun j(): Int = a?.systemWindowInsetRight ?: 0
}

object ViewCompat {
    /** Sets whether the view is important for accessibility. */
    @JvmStatic
    fun k0(view: View, mode: Int) {
        view.importantForAccessibility = mode
    }
}
