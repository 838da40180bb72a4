// Stand-in for Firebase's component runtime: a factory of one component.
package id

import container.ComponentContainer

interface ComponentFactory {
    fun createInstance(container: ComponentContainer): Any
}
