// Stand-in for the Flutter engine's method codecs: the JSON codec of the scribe channel, the standard one of back gestures.
package codecs

class MethodCodec(val format: String)

object ChannelName {
    @JvmField val SCRIBE = MethodCodec("json")
}

object DispatcherName {
    @JvmField val BACK_GESTURE = MethodCodec("standard")
}
