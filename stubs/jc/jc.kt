// Stand-in for the Kotlin standard library's renamed coroutine context types: hands on to kotlin.coroutines.
package jc

typealias e_2 = kotlin.coroutines.CoroutineContext.Element
