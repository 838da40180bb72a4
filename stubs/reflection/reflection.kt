// Stand-in for Kotlin reflection's internal Java class wrapper.
package reflection

import name.ClassId

class JavaClassWrapper(@JvmField val jClass: Class<*>) {
    fun classId(): ClassId {
        val packageName = jClass.name.substringBeforeLast('.', "")
        return ClassId(packageName.replace('.', '/'), jClass.name.removePrefix("$packageName.").replace('$', '.'))
    }
}
