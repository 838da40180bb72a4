// Stand-in for Kotlin reflection's class ids.
package name

/** A class by package ("a/b") and name relative to it ("Outer.Inner"). */
data class ClassId(val packageName: String, val relativeName: String, val isLocal: Boolean = false) {
    /** The class this one is nested in, or null for a top-level class. */
    fun outerClassId(): ClassId? =
        if ('.' in relativeName) copy(relativeName = relativeName.substringBeforeLast('.')) else null

    /** The package as a dotted name. */
    fun packageFqName(): String = packageName.replace('/', '.')
}

typealias ClassIdentifier = ClassId
