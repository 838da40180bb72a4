/*
 * Checks DispatchReducer, a two-argument function whose integer kind selects its behaviour. Some
 * kinds run an action only while a CancellationSignal is not cancelled. Other kinds act as fold
 * steps over coroutine contexts built from a CoroutineName and thread-local elements, or over
 * plain lists.
 */
package app.playservices.actions

import android.os.CancellationSignal
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asContextElement
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DispatchReducerTest {

    @Test
    fun foldsContextsAndGuardsActions() {
        val runs = mutableListOf<Int>()
        val cancelled = CancellationSignal().apply { cancel() }
        // Kinds 0 to 2 all guard the action the same way: they run it only when the signal is not
        // cancelled. So runs gets 0, 1, 2 and never -1.
        for (kind in 0..2) {
            DispatchReducer(kind)(CancellationSignal()) { runs += kind }
            DispatchReducer(kind)(cancelled) { runs += -1 }
        }
        assertEquals(listOf(0, 1, 2), runs)

        val name = CoroutineName("a")
        val first = ThreadLocal<Int>().asContextElement(1)
        val context = name + first + ThreadLocal<String>().asContextElement("x")
        // Kind 8 behaves by element count. It folds to 0 when there is no thread-local element,
        // and to that element itself when exactly one is present. Once a second one appears it
        // folds to the count, 2 here.
        assertEquals(0, name.fold(0, DispatchReducer(8)))
        assertSame(first, (name + first).fold(0, DispatchReducer(8)))
        assertEquals(2, context.fold(0, DispatchReducer(8)))
        // Starting from null, kind 9 keeps the first thread-local element. Kind 7 counts all three
        // elements, the name included.
        assertSame(first, context.fold(null, DispatchReducer(9)))
        assertEquals(3, context.fold(0, DispatchReducer(7)))
        // Kind 11 joins with ", " but adds no separator to the empty accumulator: "" becomes "a",
        // then "a, b".
        assertEquals("a, b", listOf("a", "b").fold("", DispatchReducer(11)))
        assertEquals(listOf(true, false), listOf(DispatchReducer(6)("x", "x"), DispatchReducer(6)("x", "y")))
        assertSame(name, DispatchReducer(4)(EmptyCoroutineContext, name))

        // Kind 12 adds each element into the accumulated context. The incoming name "b" replaces
        // "a", while the accumulator's Unconfined dispatcher is kept.
        val merged = (CoroutineName("b") + first).fold(Dispatchers.Unconfined + name, DispatchReducer(12)) as CoroutineContext
        assertEquals("b", merged[CoroutineName]!!.name)
        assertSame(Dispatchers.Unconfined, merged.fold(null as Any?) { _, element -> element })
    }
}
