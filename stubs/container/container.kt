// Stand-in for Firebase's component runtime: the components an app registered.
package container

class ComponentContainer(vararg components: Any) {
    private val components = components.toList()

    /** The first registered component of the given type, or null. */
    fun get(type: Class<*>): Any? = components.firstOrNull { type.isInstance(it) }
}
