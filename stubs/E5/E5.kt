// Stand-in for the Google sign-in Flutter plugin's callbacks (renamed package E5).
package E5

/** A host call's callback: it takes the call's outcome. */
typealias X_2 = (Result<Any?>) -> Unit
