/*
 * Sends component lifecycle events from native code to Dart over a binary messenger. It encodes
 * them with a codec that extends the standard message codec with the bridge's own types.
 * sendLifecycleEvent wraps the event in a one-element list, encodes it, and turns the reply into a
 * Result, where any non-null reply counts as success.
 */
package payment

import app.payment.CompletionStatus
import app.payment.CompletionStatusLookup
import app.payment.ComponentLifecycleEvent
import app.payment.ComponentLifecycleEventLookup
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec
import messaging.BinaryMessenger
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/** The Dart side's component API: native code reports component events through it. */
class PaymentFlutterApi(private val binaryMessenger: BinaryMessenger) {

    /** Sends [data] on its channel; [callback] fails when no Dart handler answers. */
    fun sendLifecycleEvent(data: LifecycleEventData, callback: (Result<Unit>) -> Unit) {
        val channelName = "payment.PaymentFlutterApi.sendLifecycleEvent"
        // A null reply means no Dart handler answered on the channel; the reply's contents are
        // never decoded.
        binaryMessenger.send(channelName, codec.encodeMessage(listOf(data))) { reply ->
            callback(
                if (reply != null) Result.success(Unit)
                else Result.failure(IllegalStateException("Unable to establish connection on channel: '$channelName'."))
            )
        }
    }

    companion object {
        /** Encodes the bridge's enums by their raw number and its messages as lists of their fields. */
        val codec: MessageCodec<Any?> = object : StandardMessageCodec() {
            override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
                // The value is lazy, so the buffer is read here only for the custom types; for
                // every other type the base codec does its own reading.
                val value by lazy { readValue(buffer) }
                @Suppress("UNCHECKED_CAST")
                return when (type.toInt() and 0xFF) {
                    // An enum arrives as its raw Int, and a null raw value decodes to null.
                    129 -> (value as Int?)?.let { ComponentLifecycleEventLookup.fromRaw(it) }
                    130 -> (value as Int?)?.let { CompletionStatusLookup.fromRaw(it) }
                    131 -> LifecycleEventData.fromList(value as List<Any?>)
                    132 -> CompletionData.fromList(value as List<Any?>)
                    133 -> PaymentDetails.fromList(value as List<Any?>)
                    else -> super.readValueOfType(type, buffer)
                }
            }

            override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
                // For example, a CompletionData is written as type byte 132 and then its field
                // list. Each element goes back through writeValue, so nested enums and
                // PaymentDetails get their own type bytes.
                val (type, fields) = when (value) {
                    is ComponentLifecycleEvent -> 129 to value.raw
                    is CompletionStatus -> 130 to value.raw
                    is LifecycleEventData -> 131 to value.toList()
                    is CompletionData -> 132 to value.toList()
                    is PaymentDetails -> 133 to value.toList()
                    else -> return super.writeValue(stream, value)
                }
                stream.write(type)
                writeValue(stream, fields)
            }
        }
    }
}
