// Stand-in for Google Play services' tasks (com.google.android.gms.tasks): OnFailureListener.
package com.google.android.gms.tasks

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}
