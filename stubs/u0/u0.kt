// Stand-in for AndroidX Core's insets listener (renamed package u0).
package u0

import android.view.View
import androidx.core.view.WindowInsetsCompat

interface v_2 {
    fun onApplyWindowInsets(v: View?, insets: WindowInsetsCompat?): WindowInsetsCompat?
}
