// Stand-in for kotlinx.serialization.json's internals, under their renamed package.
package jsoninternal

import descriptors.Descriptor
import json.JsonCodec

class JsonFormatException(message: String) : IllegalArgumentException(message)

object NameChecks {
    /** Checks the codec's naming settings for [descriptor]; the stand-in codec has none to conflict. */
    @JvmStatic
    fun verify(descriptor: Descriptor, codec: JsonCodec) = Unit
}
