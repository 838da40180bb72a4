package pool

/**
 * A generic object pool with a fixed maximum size.
 * @param maxSize   The maximum size of the object pool
 */
class ObjectPool<T : Any>(maxSize: Int) {
    /**
     * The number of items in the pool.
     */
    var size: Int = 0

    /**
     * Slots below size hold pooled items and slots at or above size are null, so the array is used
     * as a stack.
     */
    val pool: Array<Any?>

    init {
        // A zero or negative maxSize throws IllegalArgumentException.
        require(maxSize > 0) { "The max pool size must be > 0" }
        pool = arrayOfNulls<Any>(maxSize)
    }

    /**
     * Construct a generic object pool with the default size.
     */
    constructor() : this(256)

    /**
     * Acquire an item from the pool or return `null` if the pool is empty.
     * @return  An item from the pool or `null`.
     */
    fun acquire(): T? {
        var index = size
        if (index > 0) {
            index--

            @Suppress("UNCHECKED_CAST")
            val instance: T = pool[index] as T

            // The slot is cleared so the pool keeps no reference to an item it has handed out.
            pool[index] = null
            size--

            return instance
        }

        return null
    }

    /**
     * Release an item back into the pool, or discard it if the pool is full.
     * @param instance  The instance to release.
     */
    fun release(instance: T) {
        var count = size
        // When the pool is full, the instance is dropped and nothing reports it.
        if (count < pool.size) {
            pool[count] = instance
            size = ++count
        }
    }

    /**
     * Release an item back into the pool or discard it if the pool is full.
     * @param instance  The instance to release.
     * @return `true` if the instance was added to the pool, otherwise `false`.
     * @throws IllegalStateException if the instance is already in the pool.
     */
    fun releaseIfAbsent(instance: T): Boolean {
        val count = size
        var found = false

        // This is an identity check (===), so an equal but distinct object still counts as absent.
        for (i in 0 until count) {
            if (pool[i] === instance) {
                found = true
                break
            }
        }

        if (found) {
            throw IllegalStateException("Already in the pool!")
        }

        val index = size
        if (index < pool.size) {
            pool[index] = instance
            size = index + 1
            return true
        }

        return false
    }
}
