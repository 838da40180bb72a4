// Stand-in for a library's long-value hook.
package transform

interface LongTransformer {
    fun passThroughLong(param: Long): Long
}
