package app.core

import Md.y_2
import P4.h_2
import Td.e_2

/**
 * Holds the backend client and a coroutine dispatcher.
 */
class ServiceContext(
    val config: h_2,
    // Every kind is set up the same way.
    kind: Int,
) {
    /**
     * kind is never read, so every instance gets this same dispatcher.
     */
    val dispatcher: y_2 = e_2.c
}
