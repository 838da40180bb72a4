/*
 * Checks that ObserverAdapter passes each changed value to its function. Equality and hash code
 * follow the wrapped function, not the int given with it.
 */
package app.payment.flow

import org.junit.Assert.*
import org.junit.Test

class ObserverAdapterTest {
    @Test
    fun callsItsFunctionAndEqualsAnotherAdapterOfIt() {
        val seen = mutableListOf<Any?>()
        val f: (Any?) -> Unit = { seen += it }
        ObserverAdapter(f, 0).onChanged("v")
        assertEquals(listOf("v"), seen)
        assertEquals(ObserverAdapter(f, 0), ObserverAdapter(f, 1))
        assertEquals(ObserverAdapter(f, 0).hashCode(), ObserverAdapter(f, 2).hashCode())
        assertNotEquals(ObserverAdapter(f, 0), ObserverAdapter({ _: Any? -> }, 0))
    }
}
