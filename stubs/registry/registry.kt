// Stand-in for Firebase's component runtime: the container under another package name.
package registry

typealias ComponentLookup = container.ComponentContainer
