// Stand-in for Firebase Auth's action code info (renamed package Ja).
package Ja

/** An action code's info; [a] gives its email. */
open class a_2(private val email: String?) {
    fun a(): String? = email
}
