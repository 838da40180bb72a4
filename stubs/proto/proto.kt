// Stand-in for Kotlin metadata's type protobuf message.
package proto

/** A type that refers to an entry of the type table. */
class TypeProto(@JvmField val typeId: Int)
