// Stand-in for AndroidX Credentials' Play services callbacks (renamed package E0).
package E0

/** A function that takes one value. */
typealias c_2 = (Any?) -> Any?
typealias e_2 = (Any?) -> Any?
