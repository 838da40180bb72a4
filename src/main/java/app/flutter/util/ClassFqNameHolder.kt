/*
 * Wraps class data under a fixed ClassId: classId() returns fqName, while the name resolver, type
 * table and source element go to ClassDataHolder.
 */
package app.flutter.util

import container.ClassDataHolder
import descriptors.SourceElement
import metadata.NameResolver
import name.ClassId
import scribe.ScribeChannelHandler

class ClassFqNameHolder(
    val fqName: ClassId,
    nameResolver: NameResolver,
    typeTable: ScribeChannelHandler?,
    sourceElement: SourceElement?
) : ClassDataHolder(nameResolver, typeTable, sourceElement) {

    override fun classId(): ClassId = fqName
}
