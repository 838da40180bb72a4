// Stand-in for the Flutter engine's message channel types (renamed package Nb).
package Nb

/** Handles one message from the host and answers through the reply. */
interface b_2 {
    fun d(message: Any?, reply: L.a_2?)
}

/** A reply to a message sent to the host: the same reply as [L.a_2]. */
typealias c_2 = L.a_2
