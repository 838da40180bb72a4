// Stand-in for the collections library's multimap builder parts: argument checks, the key map and its value lists.
package collect

object Checks {
    @JvmStatic
    fun requireEntry(key: Any?, value: Any?) {
        if (key == null) throw NullPointerException("null key in entry: null=$value")
        if (value == null) throw NullPointerException("null value in entry: $key=null")
    }

    @JvmStatic
    fun requireNonNegative(value: Int, name: String): Int {
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }
}

/** Keys in insertion order, each with its collection of values. */
class HeaderMap : LinkedHashMap<Any?, Any?>() {
    companion object {
        @JvmStatic fun create() = HeaderMap()
    }
}

typealias ValueCollection = MutableCollection<Any?>

class ValueList(expectedSize: Int) : ArrayList<Any?>(expectedSize)
