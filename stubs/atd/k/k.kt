// Stand-in for a renamed library's location readers (package atd.k): each maps a Location to one coordinate.
package atd.k

import android.location.Location

/** The latitude. */
object ChallengeResult {
    @JvmStatic
    fun b(location: Location) = location.latitude
}

/** The longitude. */
object getTransactionStatus {
    @JvmStatic
    fun b(location: Location) = location.longitude
}
