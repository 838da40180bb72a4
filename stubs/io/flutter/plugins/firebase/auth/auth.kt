// Stand-in for the Firebase Auth Flutter plugin: its callbacks and messages.
package io.flutter.plugins.firebase.auth

import android.util.Log

/** A callback made with a value; [kind] picks the callback. */
class d_2(private val value: Any?, private val kind: Int) : Runnable {
    /** Reports the call to the plugin's log. */
    override fun run() {
        Log.d("FirebaseAuthPlugin", "callback $kind: $value")
    }
}

/** The operation of an action code. */
enum class l_2 {
    PASSWORD_RESET, VERIFY_EMAIL, RECOVER_EMAIL, EMAIL_SIGN_IN, VERIFY_AND_CHANGE_EMAIL, REVERT_SECOND_FACTOR_ADDITION
}

/** An action code's data: [a] the email, [b] the previous email. */
class v_2 {
    @JvmField var a: String? = null
    @JvmField var b: String? = null
}

/** An action code's info: [a] its operation, [b] its data. */
class u_2 {
    @JvmField var a: l_2? = null
    @JvmField var b: v_2? = null
}
