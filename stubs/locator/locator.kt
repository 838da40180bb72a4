// Stand-in for Play services' module lookup: the policy that picks a location, and the source of ids it asks.
package locator

import android.content.Context
import lookup.LocationResult

interface CardDecorator {
    fun lookupResourceLocation(context: Context?, path: String?, locator: ResourceLocator?): LocationResult
}

/** Handed in by the loader; an id of 0 means not found. */
interface ResourceLocator {
    fun findPrimaryId(context: Context?, path: String?, allowed: Boolean): Int
    fun findFallbackId(context: Context?, path: String?): Int
}
