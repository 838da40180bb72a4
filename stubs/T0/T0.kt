// Stand-in for AndroidX DataStore's preferences (renamed package T0): keys and mutable preferences.
package T0

/** A preferences key, known by its name. */
data class e_2(val name: String)

/** Mutable preferences: a() is a snapshot of the entries, e(key, value) sets one, d(key) removes one. */
class b_2 {
    private val map = LinkedHashMap<e_2, Any>()

    fun a(): Map<e_2, Any> = LinkedHashMap(map)

    fun e(key: e_2, value: Any) {
        map[key] = value
    }

    fun d(key: e_2) = map.remove(key)
}
