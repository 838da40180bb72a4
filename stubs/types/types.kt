// Stand-in for Kotlin reflection internals: types and their projections.
package types

import javatypes.TypeAttributes
import typeparams.TypeParameter

enum class Variance {
    INVARIANT, IN_VARIANCE, OUT_VARIANCE;

    fun allowsOutPosition() = this != IN_VARIANCE
}

class TypeConstructor(val name: String, val parameters: List<TypeParameter>)

class KotlinType(private val constructor: TypeConstructor, val isMarkedNullable: Boolean) {
    fun getConstructor() = constructor
}

typealias SimpleType = KotlinType

interface TypeProjection {
    val type: KotlinType
    val projectionKind: Variance
    val isStarProjection: Boolean
}

class TypeProjectionImpl(override val type: KotlinType, override val projectionKind: Variance) : TypeProjection {
    override val isStarProjection get() = false
}

object TypeUtils {
    /** `*` for the parameter: out its upper bound. */
    @JvmStatic
    fun makeStarProjection(parameter: TypeParameter, attributes: TypeAttributes): TypeProjection = object : TypeProjection {
        override val type = parameter.upperBound
        override val projectionKind = Variance.OUT_VARIANCE
        override val isStarProjection = true
    }
}
