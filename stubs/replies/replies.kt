// Stand-in for the Flutter engine's message reply (renamed package).
package replies

fun interface Reply {
    fun send(reply: Any?)
}
