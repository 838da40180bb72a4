// Stand-in for kotlinx.serialization.json's renamed descriptor suppliers: hands on to the real library.
package atd.g

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The descriptor of a JSON element kind: 18 primitive, 19 null, 20 literal, 21 object, else array. */
class e_2(val kind: Int) : () -> SerialDescriptor {
    override fun invoke(): SerialDescriptor = when (kind) {
        18 -> JsonPrimitive.serializer().descriptor
        19 -> JsonNull.serializer().descriptor
        20 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
        21 -> JsonObject.serializer().descriptor
        else -> JsonArray.serializer().descriptor
    }
}
