// Stand-in for Google Play services' tasks (com.google.android.gms.tasks): Tasks.
package com.google.android.gms.tasks

/** Tasks that are already finished. */
object Tasks {
    @JvmStatic
    fun <T> forResult(result: T): Task<T> = TaskCompletionSource<T>().apply { setResult(result) }.task

    @JvmStatic
    fun <T> forException(exception: Exception): Task<T> = TaskCompletionSource<T>().apply { setException(exception) }.task
}
