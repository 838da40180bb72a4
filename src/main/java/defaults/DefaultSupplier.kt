package defaults

import fc.z_2

object DefaultSupplier : () -> z_2 {

    /**
     * Every call returns z_2.a, and the supplier holds no state.
     */
    override fun invoke(): z_2 = z_2.a
}
