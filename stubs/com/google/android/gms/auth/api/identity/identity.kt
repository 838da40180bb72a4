// Stand-in for Google Play services' sign-in (identity) API results.
package com.google.android.gms.auth.api.identity

import android.app.PendingIntent

class BeginSignInResult(val pendingIntent: PendingIntent)
