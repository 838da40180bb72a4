// Stand-in for the camera library's hardware settings (only passed in).
package hardware

class HardwareConfig

class HardwareDetails
