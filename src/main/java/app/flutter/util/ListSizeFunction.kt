package app.flutter.util

import kotlin.jvm.internal.Lambda
import lists.ListState
import results.Results
import scopes.ListScope

// Mode 0 returns the item count of a ListState; mode 1 returns a fixed result for any event.
internal class ListSizeFunction : Lambda<Any?>, (Any?) -> Any? {
    @JvmField
    val mode: Int

    constructor(arity: Int) : super(arity) {
        mode = 0
    }

    constructor(scope: ListScope) : super(1) {
        mode = 1
    }

    /**
     * Mode 0 throws ClassCastException unless p1 is a ListState. Mode 1 ignores p1.
     */
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> (p1 as ListState).items.size
        else -> Results.DEFAULT
    }

    companion object {
        /**
         * Shared instance in mode 0, with arity 1.
         */
        @JvmField
        val INSTANCE = ListSizeFunction(1)
    }
}
