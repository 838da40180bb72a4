// Stand-in for Kotlin reflection internals (descriptor helpers, built-in types, modules, a class descriptor: a loaded
// class and the classes nested in it) and kotlinx.serialization's descriptors, under one renamed package.
package descriptors

import lookup.LookupLocation
import names.Name
import types.KotlinType
import types.SimpleType
import types.TypeConstructor
import name.ClassId

object BuiltIns {
    fun getNullableAnyType(): SimpleType = KotlinType(TypeConstructor("Any", emptyList()), true)
}

object DescriptorUtils {
    /** The built-in types of the module a descriptor belongs to; one module here. */
    @JvmStatic
    fun getBuiltIns(descriptor: Any): BuiltIns = BuiltIns
}

enum class DescriptorKind { CLASS, ENUM }

/** A serial descriptor: its name, kind, and each element's name and annotations. */
class Descriptor(
    private val serialName: String,
    private val kind: DescriptorKind,
    private val names: List<String>,
    private val annotations: List<List<Annotation>> = names.map { emptyList() },
) {
    fun kind(): DescriptorKind = kind
    fun elementCount(): Int = names.size
    fun elementName(index: Int): String = names[index]
    fun elementAnnotations(index: Int): List<Annotation> = annotations[index]
    override fun toString(): String = serialName
}

/** Where a declaration comes from. */
open class SourceElement

/** A module and the classifiers it declares. */
class ModuleDescriptor(@JvmField val classifiers: Map<ClassId, Any>)

object ModuleLookup {
    /** The module's classifier for [classId], or null when it has none. */
    @JvmStatic
    fun findClassifier(module: ModuleDescriptor, classId: ClassId): Any? = module.classifiers[classId]
}

class ClassDescriptor(@JvmField val jClass: Class<*>) {
    val unsubstitutedMemberScope = MemberScope(this)
}

class MemberScope(private val owner: ClassDescriptor) {
    fun getContributedClassifier(name: Name, location: LookupLocation): ClassDescriptor? =
        owner.jClass.declaredClasses.firstOrNull { it.simpleName == name.identifier }?.let(::ClassDescriptor)
}
