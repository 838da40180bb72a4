// Stand-in for Google Play services' tasks (com.google.android.gms.tasks): Continuation.
package com.google.android.gms.tasks

fun interface Continuation<T, R> {
    fun then(task: Task<T>): R
}
