// Stand-in for the media library's RTSP transport (renamed package): RTP data channels.
package rtp

import java.io.Closeable
import java.net.DatagramSocket
import java.net.InetSocketAddress

interface DataChannel : Closeable {
    fun getLocalPort(): Int
}

interface DataChannelFactory {
    /** Opens the data channel of track i. */
    fun createRingBuffers(i: Int): DataChannel

    /** The factory to use when this one's channels can't be had, if any. */
    fun createSourceFactory(): DataChannelFactory? = null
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

/** Channels interleaved on the session's own connection: track i uses channel number i. */
class FallbackChannelFactory : DataChannelFactory {
    override fun createRingBuffers(i: Int): DataChannel = object : DataChannel {
        override fun getLocalPort(): Int = i
        override fun close() {}
    }
}
