/*
 * Wraps a function as a LiveData Observer and forwards each changed value to it. Equality and
 * hashing go through the wrapped function, so two adapters around the same function count as one
 * observer.
 */
package app.payment.flow

import androidx.lifecycle.Observer
import app.payment.handler.ObservedValueHandler
import kotlin.jvm.internal.FunctionAdapter

/**
 * SAM bridge from a Kotlin function to `androidx.lifecycle.Observer`. For kinds other than 0..2 the delegate is
 * expected to be an [ObservedValueHandler].
 */
class ObserverAdapter(val delegate: Function1<Any?, Unit>, val kind: Int) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        when (kind) {
            0, 1, 2 -> delegate.invoke(value)
            else -> (delegate as ObservedValueHandler).invoke(value)
        }
    }
    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0, 1, 2 -> delegate
        else -> delegate as ObservedValueHandler
    }
    /**
     * Matches any Observer that is also a FunctionAdapter with an equal delegate, whatever its
     * kind. For kinds outside 0 to 2, a delegate that is not an ObservedValueHandler throws
     * ClassCastException.
     */
    override fun equals(other: Any?): Boolean = when (kind) {
        0, 1, 2 -> other is Observer<*> && other is FunctionAdapter && delegate == other.functionDelegate
        else -> other is Observer<*> && other is FunctionAdapter &&
            (delegate as ObservedValueHandler) == other.functionDelegate
    }
    override fun hashCode(): Int = when (kind) {
        0, 1, 2 -> delegate.hashCode()
        else -> (delegate as ObservedValueHandler).hashCode()
    }
}
