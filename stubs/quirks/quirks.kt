// Stand-in for the camera library's set of device quirks (only passed on).
package quirks

class QuirkSet
