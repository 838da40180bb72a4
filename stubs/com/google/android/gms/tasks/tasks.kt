// Stand-in for Google Play services tasks: a result that completes once.
package com.google.android.gms.tasks

open class Task<T> {
    var isComplete = false
        private set
    var result: T? = null
        private set
    var exception: Exception? = null
        private set

    internal fun complete(value: T?, error: Exception?) {
        check(!isComplete) { "Task is already complete" }
        result = value
        exception = error
        isComplete = true
    }
}

class TaskCompletionSource<T> {
    val task = Task<T>()

    fun setResult(result: T?) = task.complete(result, null)

    fun setException(exception: Exception) = task.complete(null, exception)
}
