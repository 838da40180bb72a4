// Stand-in for the payment SDK's event callbacks (renamed package D6).
package D6

/** A function that takes one value. */
typealias a_2 = (Any?) -> Any?
