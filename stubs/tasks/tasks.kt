// Stand-in for kotlinx-coroutines-android's delayed resume task.
package tasks

/** Resumes a delayed coroutine when the handler runs it. */
class ResumeTask(private val resume: () -> Unit) : Runnable {
    override fun run() = resume()
}
