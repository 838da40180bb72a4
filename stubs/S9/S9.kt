// Stand-in for Material Components' view utilities (renamed package S9).
package S9

import android.view.View
import androidx.core.view.WindowInsetsCompat

object r_2 {
    /** Whether the view lays out right to left. */
    @JvmStatic
    fun j(view: View): Boolean = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
}

/** Applies insets to a view, given its first padding. */
interface v_2 {
    fun f(view: View?, insets: WindowInsetsCompat?, initialPadding: I1.h_2?): WindowInsetsCompat?
}
