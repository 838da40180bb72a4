package defaults

object DefaultSupplier : () -> Unit {

    /**
     * Every call returns Unit, and the supplier holds no state.
     */
    override fun invoke() = Unit
}
