// Stand-in for the payment SDK's renamed input delegate.
package o6

/** The delegate; N holds its current output data. */
class b_2(@JvmField val N: OutputState)

class OutputState(private val value: Any?) {
    fun i(): Any? = value
}
