// Stand-in for AndroidX Core's view helpers (androidx.core.view): they hand on to the platform's View and WindowInsets.
package androidx.core.view

import android.graphics.Insets
import android.view.View
import android.view.WindowInsets

/** Window insets: [i] the left and [j] the right system window inset of [a]. */
data class WindowInsetsCompat(@JvmField val a: WindowInsets?) {
    val systemWindowInsetLeft: Int get() = a?.systemWindowInsetLeft ?: 0
    val systemWindowInsetTop: Int get() = a?.systemWindowInsetTop ?: 0
    val systemWindowInsetRight: Int get() = a?.systemWindowInsetRight ?: 0
    val systemWindowInsetBottom: Int get() = a?.systemWindowInsetBottom ?: 0

    fun i(): Int = systemWindowInsetLeft

    fun j(): Int = systemWindowInsetRight

    fun replaceSystemWindowInsets(left: Int, top: Int, right: Int, bottom: Int) = WindowInsetsCompat(
        (if (a == null) WindowInsets.Builder() else WindowInsets.Builder(a)).setSystemWindowInsets(Insets.of(left, top, right, bottom)).build()
    )
}

object ViewCompat {
    /** Sets whether the view is important for accessibility. */
    @JvmStatic
    fun k0(view: View, mode: Int) {
        view.importantForAccessibility = mode
    }

    @JvmStatic fun getFitsSystemWindows(view: View) = view.fitsSystemWindows
    @JvmStatic fun getRootWindowInsets(view: View) = view.rootWindowInsets?.let(::WindowInsetsCompat)
    @JvmStatic fun getWindowSystemUiVisibility(view: View) = view.windowSystemUiVisibility
    @JvmStatic fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat) = WindowInsetsCompat(insets.a?.let(view::onApplyWindowInsets))
}
