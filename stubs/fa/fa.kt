// Stand-in for Material Components' text field end icons (renamed package fa).
package fa

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText

/** The clear-text end icon: shown while its field has focus and text. */
open class c_2(private val editText: EditText) {
    @JvmField var iconVisible = false
    fun t(visible: Boolean) { iconVisible = visible }
    fun u(): Boolean = editText.hasFocus() && editText.text.isNotEmpty()
}

/**
 * The drop-down menu end icon: [d] the icon's view, [h] the text view it drops down from; l tells
 * the field has focus, m that the popup must be rebuilt.
 */
open class h_2(@JvmField val d: View, @JvmField val h: AutoCompleteTextView?) {
    @JvmField var l = false
    @JvmField var m = false
    @JvmField var iconActivated = false
    @JvmField var iconChecked = false
    fun q() { iconActivated = l }
    fun t(checked: Boolean) { iconChecked = checked }
}
