// Stand-in for the payment SDK's function and callback types: Transformation is a one-argument function.
package functions

typealias Transformation<P, R> = (P) -> R

fun interface ResultListener<T> {
    fun onResult(result: T)
}
