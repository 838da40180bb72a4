// Stand-in for the payment SDK's logger under its renamed names: the one logger in logging.
package N4

typealias a_2 = logging.LogLevel

object b_2 {
    @JvmField
    val b = logging.Logger.instance
}
