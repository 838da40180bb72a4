// Stand-in for Kotlin reflection's classifier descriptors, under their renamed package.
package classifiers

import name.ClassId

/** A class, interface or type alias known by its class id. */
open class ClassLikeDescriptor(@JvmField val classId: ClassId)
