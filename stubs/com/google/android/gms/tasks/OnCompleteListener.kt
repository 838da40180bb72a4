// Stand-in for Google Play services' tasks (com.google.android.gms.tasks): OnCompleteListener.
package com.google.android.gms.tasks

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}
