// Stand-in for Kotlin reflection's internal source kinds.
package sources

enum class SourceKind { SOURCE }
