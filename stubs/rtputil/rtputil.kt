// Stand-in for the media library's RTP helpers (renamed package).
package rtputil

import java.net.InetAddress
import java.net.InetSocketAddress

object RtpSpecs {
    /** The local loopback address to receive on; port 0 lets the system pick one. */
    @JvmStatic
    fun incomingSpec(port: Int) = InetSocketAddress(InetAddress.getLoopbackAddress(), port)
}
