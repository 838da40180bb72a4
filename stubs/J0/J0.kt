// Stand-in for AndroidX Credentials' callbacks (renamed package J0).
package J0

/** A function that takes one value. */
typealias a_2 = (Any?) -> Any?
