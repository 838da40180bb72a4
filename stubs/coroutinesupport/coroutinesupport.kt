// Stand-in for kotlinx.coroutines' thread context element, under its renamed package.
package coroutinesupport

typealias ThreadBoundElement = kotlinx.coroutines.ThreadContextElement<*>
