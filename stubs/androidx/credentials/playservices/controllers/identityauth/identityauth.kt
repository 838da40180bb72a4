// Stand-in for AndroidX Credentials' Play services hidden activity (the sign-in UI host, not rebuilt).
package androidx.credentials.playservices.controllers.identityauth

import android.app.Activity

class HiddenActivity : Activity()
