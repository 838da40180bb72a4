// Stand-in for the payment SDK's renamed input view.
package q6

import android.content.Context
import android.view.View

/** An input view: its binding (d, the field's layout), its delegate and its localized context. */
class a_2(@JvmField val a: InputViewBinding, @JvmField val delegate: Any, @JvmField val localizedContext: Context)

class InputViewBinding(@JvmField val d: View)
