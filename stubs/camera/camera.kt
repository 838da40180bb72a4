// Stand-in for CameraX's output surface and stream spec.
package camera

/** An output of a capture session and the stream it was configured with. */
class OutputSurface(@JvmField val streamSpec: StreamSpec)

class StreamSpec(private val streamUseCase: Long) {
    fun streamUseCase(): Long = streamUseCase
}
