// Stand-in for Media3's format listener (renamed package l1).
package l1

/** Told of the format that applies from a time on. */
interface t_2 {
    fun b(j: Long, config: k1.q_2?)
}
