// Stand-in for Kotlin reflection internals: a declared type parameter.
package typeparams

import types.KotlinType
import types.Variance

class TypeParameter(private val variance: Variance, val upperBound: KotlinType) {
    fun getVariance() = variance
}
