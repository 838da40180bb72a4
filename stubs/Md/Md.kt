// Stand-in for kotlinx.coroutines' renamed types: hands on to kotlinx.coroutines.
package Md

typealias y_2 = kotlinx.coroutines.CoroutineDispatcher

typealias B_2 = kotlinx.coroutines.CoroutineScope
