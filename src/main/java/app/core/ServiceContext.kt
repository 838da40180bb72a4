package app.core

import P4.h_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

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
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
