// Stand-in for the payment SDK's function and callback types and the Kotlin runtime's renamed function interface.
package functions

/** A one-argument function. */
fun interface Transformation<in T, out R> {
    operator fun invoke(value: T): R
}

fun interface ResultListener<T> {
    fun onResult(result: T)
}
