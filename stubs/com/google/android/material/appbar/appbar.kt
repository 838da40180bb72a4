// Stand-in for Material Components' AppBarLayout: the insets it keeps and its status bar foreground.
package com.google.android.material.appbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.LinearLayout
import androidx.core.view.WindowInsetsCompat

open class AppBarLayout(context: Context) : LinearLayout(context) {
    @JvmField var lastInsets: WindowInsetsCompat? = null
    var statusBarForeground: Drawable? = null

    fun getTopInset(): Int = lastInsets?.systemWindowInsetTop ?: 0
}
