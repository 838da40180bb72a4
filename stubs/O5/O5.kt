// Stand-in for the payment SDK's field views (renamed package O5).
package O5

import android.view.View

/** A field view: [a] holds its input layouts, [c] is its delegate. */
open class c_2(@JvmField val a: Layouts, @JvmField val c: Any?) {
    /** A view's input layouts. */
    class Layouts(@JvmField val c: View?, @JvmField val d: View?, @JvmField val e: View?)
}

/** An input update: the typed text [a] for field [b]. */
class b_2(@JvmField val a: CharSequence?, @JvmField val b: Int)
