// Stand-in for Guava's listenable future (renamed package qa).
package qa

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

/** A future that runs listeners on their executors once it is done. */
open class b_2 : CompletableFuture<Any?>() {
    fun a(listener: Runnable, executor: Executor) {
        whenComplete { _, _ -> executor.execute(listener) }
    }
}
