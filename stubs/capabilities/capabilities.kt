// Stand-in for the media player's renderer capabilities: format, adaptive, tunneling and hardware flags in one int.
package capabilities

object CapabilityFlags {
    @JvmStatic
    fun pack(format: Int, adaptive: Int, tunneling: Int, hardwareAcceleration: Int): Int =
        format or adaptive or tunneling or hardwareAcceleration
}
