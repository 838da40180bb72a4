// Stand-in for the camera library's camera state holder (only passed in).
package camerastate

class CameraStateHolder
