// Stand-in for Firebase's app (renamed package Ga).
package Ga

/** A Firebase app; [f] gives its persistence key. */
class h_2(private val name: String, private val appId: String) {
    fun f(): String = "$name+$appId"
}
