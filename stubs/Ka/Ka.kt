// Stand-in for Firebase Auth's results (renamed package Ka).
package Ka

/** An email action code's info: [a] the email, [b] the previous email. */
class H_2(@JvmField val a: String?, @JvmField val b: String?) : Ja.a_2(a)

/** An action code's result: [a] its operation code, [b] its info. */
class K_2(@JvmField val a: Int, @JvmField val b: Ja.a_2?)

/** A sign-in result: [a] the user's id, [b] whether the user is new. */
class L_2(@JvmField val a: String?, @JvmField val b: Boolean)
