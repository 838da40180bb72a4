// Stand-in for ML Kit's cleanup actions (renamed package).
package cleanup

/** Kind 1 is the cleaner's own entry: nothing is left to release when it goes. */
class CleanupAction(val kind: Int) : Runnable {
    override fun run() {}
}
