package app.flutter.util

import metadata.NameResolver
import scribe.ScribeChannelHandler

/** Owns the deserialization context that the type lambdas read. */
class OwnerHolder(@JvmField val context: DeserializationContext)

/** A class's name table, the components that resolve its classes, and its type table. */
class DeserializationContext(
    @JvmField val nameResolver: NameResolver,
    @JvmField val components: DeserializationComponents,
    @JvmField val typeTable: ScribeChannelHandler?,
)
