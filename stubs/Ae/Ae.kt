// Stand-in for the Flutter engine's key event channel (renamed package Ae).
package Ae

/** Told whether the framework handled a key event. */
fun interface c_2 {
    fun i(handled: Boolean)
}
