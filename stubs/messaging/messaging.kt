// Stand-in for the Flutter engine's BinaryMessenger: the host hands one in.
package messaging

import channel.MethodChannelWrapper
import java.nio.ByteBuffer

interface BinaryMessenger {
    /** Sends [message] to the Dart side on [channel]; [callback] gets its reply, null when nobody listens. */
    fun send(channel: String, message: ByteBuffer?, callback: ((ByteBuffer?) -> Unit)?)

    /** Routes what the Dart side sends on [channel] to [handler]; a messenger that only sends ignores it. */
    fun setMessageHandler(channel: String, handler: MethodChannelWrapper?) {}
}
