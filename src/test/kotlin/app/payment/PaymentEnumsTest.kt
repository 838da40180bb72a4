/*
 * Checks the fromRaw lookups: a known raw number gives the value carrying that raw, and the last
 * index gives the last value. Numbers out of range, such as 6 or -1, give null rather than
 * throwing. ErrorCodes.codes is pinned to a single entry.
 */
package app.payment

import app.errors.ErrorCodes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PaymentEnumsTest {

    @Test
    fun rawNumberMapsToItsEnumAndBack() {
        assertEquals(CardNumberStatus.INVALID_LUHN_CHECK, CardNumberStatusLookup.fromRaw(2))
        assertEquals(2, CardNumberStatusLookup.fromRaw(2)!!.raw)
        assertEquals(ComponentLifecycleEvent.values().last(),
            ComponentLifecycleEventLookup.fromRaw(ComponentLifecycleEvent.values().size - 1))
        assertNull(CardNumberStatusLookup.fromRaw(6))
        assertNull(ValidityStatusLookup.fromRaw(-1))
        assertEquals(setOf("A005"), ErrorCodes.codes)
    }
}
