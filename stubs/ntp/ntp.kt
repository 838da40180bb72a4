// Stand-in for an NTP time server: the offset of its time from the device's elapsed-realtime clock.
package ntp

import android.os.SystemClock

object NtpClock {
    @JvmField
    val loaderLock = Any()

    @JvmField
    val valueLock = Any()

    @JvmField
    var isInitialized = false

    @JvmField
    var elapsedRealtimeOffsetMs = 0L

    /** Asks the server for its time (this machine's wall clock here) and returns it less elapsedRealtime. */
    @JvmStatic
    fun loadOffset(): Long = System.currentTimeMillis() - SystemClock.elapsedRealtime()
}
