// Stand-in for kotlinx.serialization.json's renamed internals: hands on to the real library.
package ce

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

/** A descriptor that [deferred] makes on first use, so that descriptors may refer to each other. */
@OptIn(ExperimentalSerializationApi::class, SealedSerializationApi::class)
class l_2(deferred: () -> SerialDescriptor) : SerialDescriptor {
    private val original by lazy(deferred)
    override val serialName get() = original.serialName
    override val kind get() = original.kind
    override val elementsCount get() = original.elementsCount
    override fun getElementName(index: Int) = original.getElementName(index)
    override fun getElementIndex(name: String) = original.getElementIndex(name)
    override fun getElementAnnotations(index: Int) = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int) = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int) = original.isElementOptional(index)
}
