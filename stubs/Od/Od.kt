// Stand-in for kotlinx.coroutines' channels under a renamed package: hands on to kotlinx.coroutines.
package Od

import kotlinx.coroutines.channels.Channel

/** A Channel whose trySend is also named b. */
class f_2<E>(channel: Channel<E>) : Channel<E> by channel {
    fun b(element: E) = trySend(element)
}
