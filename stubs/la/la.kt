// Stand-in for AndroidX Core's accessibility listener (renamed package la).
package la

/** Told when touch exploration is turned on or off. */
interface e_2 {
    fun onTouchExplorationStateChanged(enabled: Boolean)
}
