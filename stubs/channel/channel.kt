// Stand-in for the Flutter engine's MethodChannel: it registers its handler on the messenger under its name.
package channel

import codecs.MethodCodec
import messaging.BinaryMessenger

interface MethodCallHandler

class MethodChannelWrapper(
    val messenger: BinaryMessenger?,
    val name: String,
    val codec: MethodCodec,
    val taskQueue: Any?,
    kind: Int,
) {
    var callHandler: MethodCallHandler? = null
        private set

    fun setHandler(handler: MethodCallHandler?) {
        callHandler = handler
        messenger?.setMessageHandler(name, if (handler == null) null else this)
    }
}
