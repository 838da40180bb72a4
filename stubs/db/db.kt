// Stand-in for Firebase, camera and ML Kit library components: the app handle, a context holder, quirk settings and the reference cleaner.
package db

import android.content.Context
import quirks.QuirkSet
import java.lang.ref.PhantomReference
import java.lang.ref.ReferenceQueue
import java.util.Collections

class AppHandle

class ContextComponent(@JvmField val context: Context)

class QuirkConfig(@JvmField val quirks: QuirkSet)

class ReferenceCleaner {
    val queue = ReferenceQueue<Any>()
    val references: MutableSet<CleanerReference> = Collections.synchronizedSet(HashSet())
}

/** Runs action once, after referent is collected. */
class CleanerReference(
    referent: Any,
    queue: ReferenceQueue<Any>,
    private val references: MutableSet<CleanerReference>,
    private val action: Runnable
) : PhantomReference<Any>(referent, queue) {
    fun clean() {
        if (references.remove(this)) {
            clear()
            action.run()
        }
    }
}
