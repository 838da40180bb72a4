// Stand-in for the payment SDK's core helpers and ML Kit's cleaner loop under another package name: JSON helpers,
// array copies, the cleaner loop and the POST of a serialized model.
package support

import db.CleanerReference
import http.HttpClient
import java.lang.ref.ReferenceQueue
import model.ModelSerializer
import n9.C6_2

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

object IntArrayUtils {
    @JvmStatic fun copyOf(array: IntArray, length: Int): IntArray = array.copyOf(length)
}

/** The same call as [C6_2.e], on the client. */
fun <T, R> HttpClient.post(
    path: String,
    request: T,
    requestSerializer: ModelSerializer<T>,
    responseSerializer: ModelSerializer<R>,
    queryParameters: Map<String, String>,
): R = C6_2.e(this, path, request, requestSerializer, responseSerializer, queryParameters)
