// Stand-in for Kotlin reflection internals (descriptor helpers, built-in types, modules, a class descriptor: a loaded
// class and the classes nested in it), under a renamed package.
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
