// Stand-in for the Google sign-in Flutter plugin's messages (renamed package Ub).
package Ub

/** The kinds of failed authorization. */
enum class c_2 { AUTHORIZE_FAILURE }

/** A failed authorization as the host sees it: its type, message and details. */
data class a_2(val type: c_2, val message: String?, val details: Any?)

/** An error for the host: its code and message. */
class e_2(val code: String, message: String?) : RuntimeException(message)
