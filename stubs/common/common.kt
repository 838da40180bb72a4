// Stand-in for the payment SDK's UI core helpers.
package common

import android.view.View
import android.view.ViewGroup

object ViewFinder {
    /** The first view with [id] below [root]'s direct children, as generated view bindings look it up. */
    fun findChildViewById(root: View, id: Int): View? {
        if (root !is ViewGroup) return null
        for (i in 0 until root.childCount) {
            root.getChildAt(i).findViewById<View>(id)?.let { return it }
        }
        return null
    }
}

/** The countries shown for [mode]: those in [countryFilter] (all when it is empty), in order. */
fun mapCountries(mode: String, countryFilter: Set<String>, countries: List<model.Country>): List<model.Country> =
    countries.filter { countryFilter.isEmpty() || it.code in countryFilter }
