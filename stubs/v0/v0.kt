// Stand-in for AndroidX arch core's function (renamed package v0).
package v0

/** Maps one value to another. */
interface b_2 {
    fun apply(input: Any?): Any?
}
