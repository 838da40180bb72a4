// Stand-in for the Flutter engine's message codecs: values to bytes and back.
package io.flutter.plugin.common

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

interface MessageCodec<T> {
    fun encodeMessage(message: T?): ByteBuffer?

    fun decodeMessage(message: ByteBuffer?): T?
}

/** Null, booleans, numbers, strings, lists and maps, each behind a type byte; subclasses add their own types. */
open class StandardMessageCodec : MessageCodec<Any?> {
    override fun encodeMessage(message: Any?): ByteBuffer? {
        if (message == null) return null
        val stream = ByteArrayOutputStream()
        writeValue(stream, message)
        return ByteBuffer.wrap(stream.toByteArray())
    }

    override fun decodeMessage(message: ByteBuffer?): Any? = message?.let { readValue(it.duplicate()) }

    /**
     * Sizes and ints go out as four big-endian bytes, and doubles get no padding; Flutter's codec
     * writes sizes below 254 in one byte, uses the platform's byte order and aligns doubles to 8
     * bytes, so the bytes differ.
     */
    protected fun writeInt(stream: ByteArrayOutputStream, value: Int) = stream.write(ByteBuffer.allocate(4).putInt(value).array())

    open fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        when (value) {
            null -> stream.write(0)
            true -> stream.write(1)
            false -> stream.write(2)
            is Int -> { stream.write(3); writeInt(stream, value) }
            is Long -> { stream.write(4); stream.write(ByteBuffer.allocate(8).putLong(value).array()) }
            is Double -> { stream.write(6); stream.write(ByteBuffer.allocate(8).putDouble(value).array()) }
            is String -> value.toByteArray().let { stream.write(7); writeInt(stream, it.size); stream.write(it) }
            is List<*> -> { stream.write(12); writeInt(stream, value.size); value.forEach { writeValue(stream, it) } }
            is Map<*, *> -> {
                stream.write(13); writeInt(stream, value.size)
                value.forEach { (k, v) -> writeValue(stream, k); writeValue(stream, v) }
            }
            else -> throw IllegalArgumentException("Unsupported value: $value")
        }
    }

    fun readValue(buffer: ByteBuffer): Any? = readValueOfType(buffer.get(), buffer)

    open fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? = when (type.toInt()) {
        0 -> null
        1 -> true
        2 -> false
        3 -> buffer.getInt()
        4 -> buffer.getLong()
        6 -> buffer.getDouble()
        7 -> ByteArray(buffer.getInt()).also { buffer.get(it) }.decodeToString()
        12 -> List(buffer.getInt()) { readValue(buffer) }
        13 -> (0 until buffer.getInt()).associate { readValue(buffer) to readValue(buffer) }
        else -> throw IllegalArgumentException("Message corrupted")
    }
}
