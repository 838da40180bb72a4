// Stand-in for Firebase's component runtime and Kotlin reflection's deserialized class data (one renamed package).
package container

import descriptors.SourceElement
import metadata.NameResolver
import name.ClassId
import scribe.ScribeChannelHandler

class ComponentContainer(vararg components: Any) {
    private val components = components.toList()

    /** The first registered component of the given type, or null. */
    fun get(type: Class<*>): Any? = components.firstOrNull { type.isInstance(it) }
}

/** A class's metadata: its name table, its type table and where it comes from. */
abstract class ClassDataHolder(
    @JvmField val nameResolver: NameResolver,
    @JvmField val typeTable: ScribeChannelHandler?,
    @JvmField val sourceElement: SourceElement?,
) {
    abstract fun classId(): ClassId
}
