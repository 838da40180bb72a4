/*
 * Tests a bounded object pool through its public calls. Acquire on an empty pool gives null.
 * Release keeps items only up to the capacity given to the constructor. releaseIfAbsent throws for
 * an instance already in the pool and returns false when the pool is full.
 */
package pool

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ObjectPoolTest {

    @Test
    fun releasedItemsComeBackLastInFirstOut() {
        val pool = ObjectPool<StringBuilder>(2)
        assertNull(pool.acquire())
        val a = StringBuilder("a")
        val b = StringBuilder("b")
        pool.release(a)
        pool.release(b)
        // Capacity 2 is already reached, so size is expected to stay 2 and this builder is not
        // kept.
        pool.release(StringBuilder("dropped"))
        assertEquals(2, pool.size)
        assertSame(b, pool.acquire())
        assertSame(a, pool.acquire())
        assertNull(pool.acquire())
    }

    @Test
    fun releaseIfAbsentRefusesPooledInstanceAndFullPool() {
        val pool = ObjectPool<StringBuilder>(1)
        val a = StringBuilder("a")
        assertTrue(pool.releaseIfAbsent(a))
        val error = assertThrows(IllegalStateException::class.java) { pool.releaseIfAbsent(a) }
        assertEquals("Already in the pool!", error.message)
        // This is an equal but different instance, so nothing is thrown; it returns false because
        // the single slot is taken.
        assertFalse(pool.releaseIfAbsent(StringBuilder("a")))
    }

    @Test
    fun zeroMaxSizeIsRefused() {
        assertThrows(IllegalArgumentException::class.java) { ObjectPool<Any>(0) }
    }
}
