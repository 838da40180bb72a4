// Stand-in for Media3's renderer internals (renamed package g2).
package g2

/** A renderer: [L] holds its format changes, each with its start time. */
class j_2 {
    @JvmField val L = ArrayList<Pair<Long, k1.q_2?>>()
}

/** A renderer's details. */
class s_2
