// Stand-in for a renamed library class whose shared instance b DispatchFunction(6) hands back.
package T

class g private constructor() {
    companion object {
        @JvmField
        val b = g()
    }
}
