// Stand-in for Kotlin reflection internals: how a Java type is seen from Kotlin.
package javatypes

enum class TypeFlexibility { INFLEXIBLE, FLEXIBLE_UPPER_BOUND, FLEXIBLE_LOWER_BOUND }

data class TypeAttributes(val flexibility: TypeFlexibility, val isRaw: Boolean) {
    fun withFlexibility(flexibility: TypeFlexibility) = copy(flexibility = flexibility)
}
