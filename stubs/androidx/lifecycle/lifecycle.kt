// Stand-in for AndroidX LiveData's Observer (an AAR).
package androidx.lifecycle

fun interface Observer<T> {
    fun onChanged(value: T)
}
