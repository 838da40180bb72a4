// Stand-in for the payment SDK's UI core view extensions.
package extensions

import android.content.Context
import android.widget.TextView

object ToggleStyler {
    /** Applies the text appearance of [styleRes] to the toggle. */
    fun style(view: TextView, styleRes: Int, localizedContext: Context, formatHyperLink: Boolean) {
        view.setTextAppearance(styleRes)
    }
}
