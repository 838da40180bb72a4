// Stand-in for CameraX's capture session configurator.
package camerasession

import android.hardware.camera2.CameraCharacteristics

/** Configures a session on the camera that [characteristics] describe. */
class SessionConfigurator(@JvmField val characteristics: CameraCharacteristics)
