// Stand-in for the payment SDK's callback types.
package functions

fun interface ResultListener<T> {
    fun onResult(result: T)
}
