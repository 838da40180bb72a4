// Stand-in for Kotlin reflection's internal class finder: a package of a class loader.
package finder

import modules.ModuleClassDescriptor

class ClassFinder(private val classLoader: ClassLoader) {
    fun findClass(packageFqName: String) = ModuleClassDescriptor(packageFqName, classLoader)
}
