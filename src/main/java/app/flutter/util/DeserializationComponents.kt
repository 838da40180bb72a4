package app.flutter.util

import classifiers.ClassLikeDescriptor
import container.ClassDataHolder
import descriptors.ModuleDescriptor
import name.ClassId

/** Resolves classes: module classes through [moduleDescriptor], local ones from their class data. */
class DeserializationComponents(
    @JvmField val moduleDescriptor: ModuleDescriptor,
    private val classData: List<ClassDataHolder>,
) {
    private val classes = HashMap<ClassId, ClassLikeDescriptor?>()

    /** The class that [classId]'s data describes, made once; null when no data names it. */
    fun deserializeClass(classId: ClassId): ClassLikeDescriptor? = classes.getOrPut(classId) {
        classData.firstOrNull { it.classId() == classId }?.let { ClassLikeDescriptor(classId) }
    }
}
