// Stand-in for the payment SDK's Google Pay delegate (renamed package U5).
package U5

/** Google Pay's delegate: [k1] whether it may be used, [e1] its errors, [states] its output states. */
class b_2 {
    @JvmField var k1 = false
    @JvmField val e1 = Errors()
    @JvmField val states = ArrayList<Boolean>()

    /** Sends the delegate's errors. */
    class Errors {
        @JvmField val sent = ArrayList<Any?>()

        fun b(error: Any?) {
            sent.add(error)
        }
    }

    companion object {
        /** Sends a new output state, made from the delegate's fields (the arguments in [mask] keep their defaults). */
        @JvmStatic
        fun m(delegate: b_2, available: Boolean, data: Any?, mask: Int) {
            delegate.states.add(delegate.k1)
        }
    }
}
