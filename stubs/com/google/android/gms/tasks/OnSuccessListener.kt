// Stand-in for Google Play services' tasks (com.google.android.gms.tasks): OnSuccessListener.
package com.google.android.gms.tasks

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}
