// Stand-in for the Firebase Flutter plugin's generated host API (renamed package Sb).
package Sb

import com.google.android.gms.tasks.TaskCompletionSource
import android.util.Log

/** The plugin's host API: [a] does the work behind a host call and gives its value. */
fun interface e_2 {
    fun a(): Any?
}

/** The plugin objects that host calls are registered with. */
interface j_2 : e_2

interface l_2 : e_2

/** Runs [api]'s work and finishes [source] with its value or its failure. */
class c_2(private val api: e_2, private val source: TaskCompletionSource<Any?>, private val kind: Int) : Runnable {
    override fun run() = try {
        source.setResult(api.a())
    } catch (e: Exception) {
        source.setException(e)
    }
}

/** The host call that takes a user id and the notify flag; the host is not rebuilt and accepts it. */
class b_2(
    private val userId: String?,
    private val notify: Boolean?,
    private val source: TaskCompletionSource<Any?>,
    private val kind: Int
) : Runnable {
    override fun run() = source.setResult(null)
}

/**
 * Answers a host call through [reply]: [c] with a value, [b] with none (both in [wrapped]), [a]
 * with an error as code, message and details.
 */
class i_2(private val wrapped: ArrayList<Any?>, private val reply: L.a_2?, private val kind: Int) {
    fun c(result: Any?) {
        wrapped.add(0, result)
        reply!!.e(wrapped)
    }

    fun b() = c(null)

    fun a(error: Throwable?) = reply!!.e(
        if (error is o9.n3_2) arrayListOf(error.a, error.message, error.b)
        else arrayListOf(error?.javaClass?.simpleName, error.toString(),
            "Cause: " + error?.cause + ", Stacktrace: " + Log.getStackTraceString(error))
    )
}
