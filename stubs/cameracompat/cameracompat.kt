// Stand-in for the camera library's compat wrapper of a camera's characteristics.
package cameracompat

import android.hardware.camera2.CameraCharacteristics

class CharacteristicsProvider(private val characteristics: CameraCharacteristics) {
    /** The characteristic's value, or null when the device does not report it. */
    fun <T> get(key: CameraCharacteristics.Key<T>): T? = characteristics.get(key)
}
