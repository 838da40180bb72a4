// Stand-in for CameraX's future callbacks (renamed package A1).
package A1

/** Completes [completer] with no value when run. */
class H_2(private val completer: Y.i_2?, private val kind: Int) : Runnable {
    override fun run() {
        completer!!.a.complete(null)
    }
}
