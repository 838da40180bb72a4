package card

object CardTypes {
    /** The payment method types a card component handles, in order of preference. */
    @JvmField
    val TYPES = listOf("scheme", "bcmc")
}
