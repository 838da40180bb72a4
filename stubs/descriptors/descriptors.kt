// Stand-in for Kotlin reflection internals: descriptor helpers and the built-in types.
package descriptors

import types.KotlinType
import types.SimpleType
import types.TypeConstructor

object BuiltIns {
    fun getNullableAnyType(): SimpleType = KotlinType(TypeConstructor("Any", emptyList()), true)
}

object DescriptorUtils {
    /** The built-in types of the module a descriptor belongs to; one module here. */
    @JvmStatic
    fun getBuiltIns(descriptor: Any): BuiltIns = BuiltIns
}
