// Stand-in for AndroidX Core's OnApplyWindowInsetsListener.
package insets

import android.view.View
import androidx.core.view.WindowInsetsCompat

fun interface Handler {
    fun onApplyWindowInsets(v: View, originalInsets: WindowInsetsCompat): WindowInsetsCompat
}
