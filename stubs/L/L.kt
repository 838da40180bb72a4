// Stand-in for the Flutter engine's message reply (the host hands it in).
package L

/** The reply to one host call: [e] sends one message back. */
fun interface a_2 {
    fun e(message: Any?)
}
