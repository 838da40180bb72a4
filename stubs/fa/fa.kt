// Stand-in for Material Components' text field end icons (renamed package fa).
package fa

import android.view.View
import android.widget.AutoCompleteTextView

/** The drop-down menu end icon: [d] the icon's view, [h] the text view it drops down from. */
class h_2(@JvmField val d: View, @JvmField val h: AutoCompleteTextView?)
