// Stand-in for kotlinx.serialization's renamed descriptor builder: hands on to the real one.
package Zd

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor

/** A class descriptor's builder, as the renamed code receives it. */
class a_2(@JvmField val builder: ClassSerialDescriptorBuilder) {
    companion object {
        /** element(name, descriptor), with no annotations and not optional. */
        @JvmStatic
        fun a(builder: a_2, elementName: String, descriptor: SerialDescriptor) = builder.builder.element(elementName, descriptor)
    }
}
