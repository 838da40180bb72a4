// Stand-in for a merged helper of Kotlin reflection and the Flutter engine, whose kind picks its role.
package scribe

/** As a type table, [first] is the list of the table's types. */
open class ScribeChannelHandler(@JvmField val first: Any?, @JvmField val kind: Int)
