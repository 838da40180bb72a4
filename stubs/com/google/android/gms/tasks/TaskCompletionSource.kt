// Stand-in for Google Play services' tasks (com.google.android.gms.tasks): TaskCompletionSource.
package com.google.android.gms.tasks

/** Finishes its [task] with a result or an exception. */
class TaskCompletionSource<T> {
    val task = Task<T>()

    fun setResult(result: T?) = task.finish(result, null)

    fun setException(e: Exception) = task.finish(null, e)
}
