// Stand-in for CameraX's core (renamed package F).
package F

/** A surface's lifetime: [d] completes on termination, [f] on close, both set under [a]. */
class V_2 {
    @JvmField val a = Any()
    @JvmField var d: Y.i_2? = null
    @JvmField var f: Y.i_2? = null
}

/** The camera repository: [e] completes its deinit, set under [a]. */
class I_2 {
    @JvmField val a = Any()
    @JvmField var e: Y.i_2? = null
}

/** An image reader: the camera hands its images out here. */
interface e0_2 {
    fun acquireLatestImage(): AutoCloseable?
}

/** Told when a reader has an image. */
interface d0_2 {
    fun c(imageProxy: e0_2?)
}
