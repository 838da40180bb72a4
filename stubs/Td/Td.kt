// Stand-in for kotlinx.coroutines under its renamed package: the dispatchers.
package Td

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object e_2 {
    /** The dispatcher for blocking I/O. */
    @JvmField val c: CoroutineDispatcher = Dispatchers.IO
}
