package defaults

import fc.z_2
import org.junit.Assert.assertSame
import org.junit.Test

class DefaultSupplierTest {

    @Test
    fun everyCallReturnsTheUnitInstance() {
        assertSame(z_2.a, DefaultSupplier())
        assertSame(DefaultSupplier(), DefaultSupplier())
    }
}
