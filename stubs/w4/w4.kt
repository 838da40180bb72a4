// Stand-in for renamed classes (package w4): the payment SDK's Drop-in configuration and AndroidX Core's accessibility listener.
package w4

import android.os.Bundle

/** Drop-in's configuration; [c] holds its options. */
class o_2(@JvmField val c: Bundle)

/** Told when touch exploration is turned on or off. */
interface r_2 {
    fun onTouchExplorationStateChanged(enabled: Boolean)
}
