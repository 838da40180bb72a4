// Stand-in for kotlinx.coroutines' renamed scheduler: the served CoroutineDispatcher.
package scheduling

typealias TaskDispatcher = kotlinx.coroutines.CoroutineDispatcher
