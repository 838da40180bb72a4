// Stand-in for Firebase's component runtime: a factory of one component.
package id

import container.ComponentContainer
import registry.ComponentLookup

/** One creation call under two names: an implementation overrides either. */
interface ComponentFactory {
    fun createInstance(container: ComponentContainer): Any = createReferenceCleaner(container)

    fun createReferenceCleaner(config: ComponentLookup): Any = createInstance(config)
}
