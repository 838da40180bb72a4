// Stand-in for CameraX's surface processing (renamed package N).
package N

/** A settable future: [p] completes it. */
class m_2 {
    @JvmField var p: Y.i_2? = null
}

/** A surface output: [Z] completes its close. */
class o_2 {
    @JvmField var Z: Y.i_2? = null
}
