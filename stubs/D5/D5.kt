// Stand-in for CameraX's future transforms (renamed package D5).
package D5

/** A function that takes one value. */
typealias a_2 = (Any?) -> Any?
