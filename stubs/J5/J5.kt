// Stand-in for CameraX's image capture pipeline (renamed package J5).
package J5

/** The capture node. */
class k_2
