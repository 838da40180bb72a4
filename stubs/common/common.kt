// Stand-in for the payment SDK's UI core helpers and Kotlin reflection's name helpers (one renamed package).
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

/** A field's value and its validation (Valid or Invalid with a reason). */
class FieldState<T>(@JvmField val a: T, @JvmField val b: Any)

object NameUtils {
    /** The class id of the name table's entry [index]. */
    @JvmStatic
    fun getClassId(nameResolver: metadata.NameResolver, index: Int): name.ClassId {
        val qualified = nameResolver.getQualifiedClassName(index)
        return name.ClassId(qualified.substringBeforeLast('/', ""), qualified.substringAfterLast('/'), nameResolver.isLocalClassName(index))
    }
}
