/*
 * Checks that DefaultSupplier gives back the one shared Unit instance on every call.
 */
package defaults

import org.junit.Assert.assertSame
import org.junit.Test

class DefaultSupplierTest {

    @Test
    fun everyCallReturnsTheUnitInstance() {
        assertSame(Unit, DefaultSupplier())
        assertSame(DefaultSupplier(), DefaultSupplier())
    }
}
