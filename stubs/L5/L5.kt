// Stand-in for the payment SDK's field delegates (renamed package L5).
package L5

/** A field's delegate: [a] takes an input update; [inputs] keeps them in order. */
open class c_2 {
    @JvmField val inputs = ArrayList<Any?>()

    fun a(update: Any?) {
        inputs.add(update)
    }
}
