// CombinedContext is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.playservices.actions

import threadcontext.ThreadState

import android.os.CancellationSignal

import credentialsupport.Cancellations

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.ThreadContextElement

import signalsupport.SignalActions

/**
 * Returns a value computed from p1 and p2 according to kind; each branch casts the arguments to
 * the types it needs, so a wrong pair fails with ClassCastException.
 */
class DispatchReducer(
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                SignalActions.handle(p1 as CancellationSignal, p2 as () -> Any?)
                Unit
            }

            // Runs the action only while the signal is not cancelled and returns Unit either way,
            // discarding the action's result; branch 2 behaves identically.
            1 -> {
                val signal = p1 as CancellationSignal
                val action = p2 as () -> Any?
                if (!Cancellations.isCancelled(signal)) action.invoke()
                Unit
            }

            2 -> {
                val signal = p1 as CancellationSignal
                val action = p2 as () -> Any?
                if (!Cancellations.isCancelled(signal)) action.invoke()
                Unit
            }

            // Returns p1 as a Boolean and ignores p2.
            3 -> {
                (p1 as Boolean)
            }

            // Plus merges the element into the context, replacing any element with the same key;
            // branch 5 is identical.
            4 ->
                (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)

            5 ->
                (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)

            6 -> {
                (p1 == p2)
            }
            7 -> {
                (p1 as Int) + 1
            }

            // For a ThreadContextElement, a non-Int p1 counts as 1 and becomes 2, an Int such as 3
            // becomes 4, and 0 returns the element itself; any other element leaves p1 unchanged.
            8 -> {
                val element = p2 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    val count = (p1 as? Int) ?: 1
                    if (count == 0) element else count + 1
                } else p1
            }
            9 -> {
                val element = p2 as CoroutineContext.Element
                // Keeps the first ThreadContextElement found: a non-null p1 is returned as is,
                // otherwise p2 if it is one, else null.
                p1 as ThreadContextElement<*>? ?: element as? ThreadContextElement<*>
            }

            10 -> {
                p1 as ThreadState
            }
            11 -> {
                p1 as String
                // Joins without a leading separator: "" and x give "x", then "x" and y give "x,
                // y".
                if (p1.isEmpty()) p2.toString() else "${p1}, $p2"
            }
            // Adds the element to the context, keeping the continuation interceptor last.
            else -> {
                val accumulator = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                val key = element.key
                // Removing the element's key first replaces an existing element with the same key
                // instead of keeping both.
                val removed = accumulator.minusKey(key)
                if (removed != EmptyCoroutineContext) {
                    // Example: accumulator [A, interceptor I] plus B gives ((A, B), I);
                    // accumulator [I] plus B gives (B, I); an accumulator holding only B's key
                    // gives B alone.
                    val interceptor = removed[ContinuationInterceptor]
                    when {
                        interceptor == null -> CombinedContext(removed, element)
                        else -> {
                            val left = removed.minusKey(ContinuationInterceptor)
                            if (left == EmptyCoroutineContext) CombinedContext(element, interceptor)
                            else CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                }else element
            }
        }
    }
}
