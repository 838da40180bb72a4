// Stand-in for an outside build-time configuration class whose values the code does not show:
// each method returns a value of its own, told apart by identity and name.
package atd.g

object BuildConfig {
    enum class Value { U0, f, c, y0, R0, d1, e, r, W, U1, M1, F, f2, Z0, x, J1, e0, a, t1, c0, O, h1, m0 }

    @JvmStatic fun U0(): Any = Value.U0
    @JvmStatic fun f(): Any = Value.f
    @JvmStatic fun c(): Any = Value.c
    @JvmStatic fun y0(): Any = Value.y0
    @JvmStatic fun R0(): Any = Value.R0
    @JvmStatic fun d1(): Any = Value.d1
    @JvmStatic fun e(): Any = Value.e
    @JvmStatic fun r(): Any = Value.r
    @JvmStatic fun W(): Any = Value.W
    @JvmStatic fun U1(): Any = Value.U1
    @JvmStatic fun M1(): Any = Value.M1
    @JvmStatic fun F(): Any = Value.F
    @JvmStatic fun f2(): Any = Value.f2
    @JvmStatic fun Z0(): Any = Value.Z0
    @JvmStatic fun x(): Any = Value.x
    @JvmStatic fun J1(): Any = Value.J1
    @JvmStatic fun e0(): Any = Value.e0
    @JvmStatic fun a(): Any = Value.a
    @JvmStatic fun t1(): Any = Value.t1
    @JvmStatic fun c0(): Any = Value.c0
    @JvmStatic fun O(): Any = Value.O
    @JvmStatic fun h1(): Any = Value.h1
    @JvmStatic fun m0(): Any = Value.m0
}
