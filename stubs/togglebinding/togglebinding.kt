// Stand-in for the payment SDK's generated view binding of a toggle layout.
package togglebinding

import android.view.View

/** The toggle layout's binding: [content] is the switch. */
class ToggleBinding(val root: View, val content: View)
