// Stand-in for Google Play services: a call made on a connected client.
package com.google.android.gms.common.api.internal

interface l_2 {
    /** Makes the call on [client] and completes [source], a TaskCompletionSource, with its result. */
    fun accept(client: Any?, source: Any?)
}
