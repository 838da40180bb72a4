// Stand-in for AndroidX Credentials' callbacks (renamed package F0).
package F0

/** A function that takes one value. */
typealias f_2 = (Any?) -> Any?
