// Stand-in for the payment SDK's core helpers and ML Kit's cleaner loop under another package name.
package support

import db.CleanerReference
import java.lang.ref.ReferenceQueue

typealias JsonStrings = util.JsonFields
typealias JsonModels = util.JsonModels

/** Runs the cleanup of each collected reference until none is tracked any more. */
class CleanerLoop(
    val kind: Int,
    private val queue: ReferenceQueue<Any>,
    private val references: MutableSet<CleanerReference>
) : Runnable {
    override fun run() {
        while (references.isNotEmpty()) {
            try {
                (queue.remove() as CleanerReference).clean()
            } catch (ignored: InterruptedException) {
            }
        }
    }
}
