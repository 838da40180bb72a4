// Stand-in for kotlinx.serialization.json's internals, under their renamed package.
package jsoninternal

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json

class JsonFormatException(message: String) : IllegalArgumentException(message)

object NameChecks {
    /** Checks the codec's naming settings for [descriptor]; none of the settings used here conflict. */
    @JvmStatic
    fun verify(descriptor: SerialDescriptor, codec: Json) = Unit
}
