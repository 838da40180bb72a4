// Stand-in for Kotlin reflection's metadata name table.
package metadata

/** The class names of a metadata name table ("pkg/Outer.Inner"); [localIndexes] mark local classes. */
class NameResolver(private val classNames: List<String>, private val localIndexes: Set<Int> = emptySet()) {
    fun getQualifiedClassName(index: Int): String = classNames[index]
    fun isLocalClassName(index: Int): Boolean = index in localIndexes
}
