// Stand-in for the lattice signature scheme's polynomial: 256 coefficients.
package polynomial

import lattice.Params

class InnerMatrix(params: Params) {
    @JvmField var values: IntArray = IntArray(256)

    override fun toString() = values.contentToString()
}
