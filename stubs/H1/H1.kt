// Stand-in for Media3's track selection (renamed package H1).
package H1

/** A track selector's viewport parameters. */
class j_2

/** One track of a group: its renderer, group, index in the group, parameters and support flags. */
class g(
    @JvmField val a: Int,
    @JvmField val b: h1.S_2,
    @JvmField val c: Int,
    @JvmField val d: j_2?,
    @JvmField val e: Int
)

/** Lists the tracks of a group that a renderer may play. */
interface o_2 {
    fun h(pos: Int, other: h1.S_2?, params: IntArray?): ma.c0_2?
}
