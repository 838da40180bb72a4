package app.payment.constants

object FlowConstants {
    /** Flags of the payment flow; none is set. */
    @JvmField
    val flags = 0
}
