// Stand-in for Google Play services' tasks (com.google.android.gms.tasks): Task.
package com.google.android.gms.tasks

/** The outcome of some work, finished once by its [TaskCompletionSource]; listeners run on completion. */
open class Task<T> {
    private val listeners = ArrayList<OnCompleteListener<T>>()
    private var value: T? = null

    var isComplete = false
        private set
    var exception: Exception? = null
        private set
    val isSuccessful: Boolean get() = isComplete && exception == null

    val result: T?
        get() {
            check(isComplete) { "Task is not yet complete" }
            exception?.let { throw RuntimeException(it) }
            return value
        }

    /**
     * This stub calls listeners synchronously, on the adding or finishing thread, while Play
     * services' Task calls them on the main thread.
     */
    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        synchronized(listeners) {
            if (!isComplete) {
                listeners.add(listener)
                return this
            }
        }
        listener.onComplete(this)
        return this
    }

    internal fun finish(result: T?, error: Exception?) {
        val waiting = synchronized(listeners) {
            check(!isComplete) { "Task is already complete" }
            value = result
            exception = error
            isComplete = true
            listeners.toList().also { listeners.clear() }
        }
        waiting.forEach { it.onComplete(this) }
    }
}
