// Stand-in for the Firebase Auth Flutter plugin: its callbacks.
package io.flutter.plugins.firebase.auth

import android.util.Log

/** A callback made with a value; [kind] picks the callback. */
class d_2(private val value: Any?, private val kind: Int) : Runnable {
    /** Reports the call to the plugin's log. */
    override fun run() {
        Log.d("FirebaseAuthPlugin", "callback $kind: $value")
    }
}
