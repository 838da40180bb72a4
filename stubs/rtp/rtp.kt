// Stand-in for the media library's RTSP transport (renamed package): RTP data channels.
package rtp

import java.io.Closeable
import java.net.DatagramSocket
import java.net.InetSocketAddress

interface DataChannel : Closeable {
    fun getLocalPort(): Int
}

interface DataChannelFactory {
    /** Opens the data channel of [trackId]. */
    fun createAndOpenDataChannel(trackId: Int): DataChannel

    /** The factory to use when this one's channels can't be had, if any. */
    fun createFallbackDataChannelFactory(): DataChannelFactory? = null
}

/** A UDP socket bound to the local address of the spec it is opened with. */
class UdpDataSource : Closeable {
    private var socket: DatagramSocket? = null
    val localPort: Int get() = socket?.localPort ?: -1

    fun open(spec: InetSocketAddress) {
        socket = DatagramSocket(spec)
    }

    override fun close() {
        socket?.close()
    }
}

class UdpDataChannel : DataChannel {
    val dataSource = UdpDataSource()
    var rtcpChannel: DataChannel? = null

    override fun getLocalPort(): Int = dataSource.localPort

    override fun close() = dataSource.close()
}

/** Channels interleaved on the session's own connection: a track uses its own id as the channel number. */
class FallbackChannelFactory : DataChannelFactory {
    override fun createAndOpenDataChannel(trackId: Int): DataChannel = object : DataChannel {
        override fun getLocalPort(): Int = trackId
        override fun close() {}
    }
}
