// Stand-in for Play services' module lookup result, and Kotlin reflection's internal lookup locations.
package lookup

/** The ids a lookup found, and which one it chose: 1 the primary, -1 the fallback, 0 none. */
class LocationResult {
    @JvmField var primaryId: Int = 0
    @JvmField var fallbackId: Int = 0
    @JvmField var kind: Int = 0
}

enum class LookupLocation { FROM_JAVA_LOADER }
