// Stand-in for Material Components' search views (com.google.android.material.search).
package com.google.android.material.search

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsCompat

/** A search bar. */
class SearchBar(context: Context) : View(context)

/** A search view: [g] its toolbar, [h] the spacer below the status bar. */
class SearchView(context: Context) : FrameLayout(context) {
    @JvmField val g = View(context)
    @JvmField val h = View(context)

    companion object {
        /** Makes the spacer as tall as the status bar inset. */
        @JvmStatic
        fun e(view: SearchView, insets: WindowInsetsCompat?) {
            view.h.minimumHeight = insets?.a?.systemWindowInsetTop ?: 0
        }
    }
}
