package app.checkout.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Day stamps for stored timestamp sets, and the key under which a filter stores its count. */
class ClockSource {
    companion object {
        /** The number of timestamp sets a filter kept. */
        @JvmField
        val countKey = T0.e_2("timestamp_filtered_count")

        /** The day [millis] falls on in the device's time zone, as yyyy-MM-dd. */
        @JvmStatic
        fun formatTimestamp(millis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(millis))
    }
}
