// Stand-in for Kotlin reflection's internal package fragment: it loads the top-level classes of its package.
package modules

import descriptors.ClassDescriptor
import names.Name
import reflection.JavaClassWrapper

class ModuleClassDescriptor(private val packageFqName: String, private val classLoader: ClassLoader) {
    val components get() = this
    val packageFragmentProvider get() = this

    fun getClassDescriptor(name: Name, javaClass: JavaClassWrapper): ClassDescriptor? = try {
        val prefix = if (packageFqName.isEmpty()) "" else "$packageFqName."
        ClassDescriptor(Class.forName(prefix + name.identifier, false, classLoader))
    } catch (e: ClassNotFoundException) {
        null
    }
}
