// Stand-in for a merged helper of Kotlin reflection and the Flutter engine, whose kind picks its role.
package scribe

import channel.MethodCallHandler

/** As a type table, [first] is the list of the table's types; as the scribe channel's handler, the plugin that owns it. */
open class ScribeChannelHandler(@JvmField val first: Any?, @JvmField val kind: Int) : MethodCallHandler
