// Stand-in for the payment SDK's generated view binding of a pay button layout.
package buttonbinding

import android.view.View

/** The button layout's binding: [content] is the button, [root] the view it was inflated into. */
class ButtonBinding(val layout: Int, val content: View, val root: View)
