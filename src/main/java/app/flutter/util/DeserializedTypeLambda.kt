/*
 * One-argument function whose body is picked by switchIndex, reading the name resolver, components
 * and type table from owner.context at each call. Cases 0 and 1 turn an integer name index into a
 * class id. Any other switchIndex resolves a TypeProto against the context's type table.
 */
package app.flutter.util

import classifiers.ClassLikeDescriptor
import common.NameUtils
import descriptors.ModuleLookup
import extensions.ModuleUtils
import kotlin.jvm.internal.Lambda
import metadata.NameResolver
import proto.TypeProto
import scribe.ScribeChannelHandler

// switchIndex selects which of the three bodies runs
class DeserializedTypeLambda(val owner: OwnerHolder, val switchIndex: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (switchIndex) {
            0 -> {
                val index = (value as Number).toInt()
                val context = owner.context
                val nameResolver = context.nameResolver as NameResolver
                val components = context.components as DeserializationComponents
                val classId = NameUtils.getClassId(nameResolver, index)
                // Local class ids go to the deserialization components, and other ids are looked
                // up in the module descriptor.
                if (classId.isLocal) {
                    components.deserializeClass(classId)
                } else {
                    ModuleLookup.findClassifier(components.moduleDescriptor, classId)
                }
            }

            1 -> {
                val index = (value as Number).toInt()
                val context = owner.context
                val classId = NameUtils.getClassId(context.nameResolver as NameResolver, index)
                // Local ids are never looked up here, so case 1 returns null for them, just as it
                // does for classifiers that are not ClassLikeDescriptor.
                if (!classId.isLocal) {
                    val module = (context.components as DeserializationComponents).moduleDescriptor
                    val classifier = ModuleLookup.findClassifier(module, classId)
                    if (classifier is ClassLikeDescriptor) {
                        return classifier
                    }
                }
                null
            }

            else -> ModuleUtils.resolve(value as TypeProto, owner.context.typeTable as ScribeChannelHandler)
        }
    }
}
