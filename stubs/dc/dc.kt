// Stand-in for a view predicate (renamed package dc).
package dc

import android.view.View

/** Tells whether a view matches. */
interface c_2 {
    fun b(view: View?): Boolean
}
