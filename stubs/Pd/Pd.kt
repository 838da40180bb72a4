// Stand-in for kotlinx.coroutines' flows under a renamed package: hands on to kotlinx.coroutines.
package Pd

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

typealias h_2<T> = kotlinx.coroutines.flow.StateFlow<T>

/** A MutableStateFlow whose value is also read as i(). */
@OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)
class b0_2<T>(state: MutableStateFlow<T>) : MutableStateFlow<T> by state {
    fun i(): T = value
}

object s_2 {
    /** MutableStateFlow(value). */
    @JvmStatic
    fun <T> b(value: T) = b0_2(MutableStateFlow(value))
}

/** receiveAsFlow: each element of [channel] goes to one collector. */
class d_2<T>(channel: ReceiveChannel<T>) : Flow<T> by channel.receiveAsFlow()
