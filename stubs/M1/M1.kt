// Stand-in for Media3's extractor internals (renamed package M1).
package M1

/** Maps a time in microseconds to a sample index. */
interface h_2 {
    fun c(j: Long): Long
}

/** A stream's sample rate [e] (per second) and sample count [j]. */
class u_2(@JvmField val e: Int, @JvmField val j: Long)

object b_2 {
    /** Records that [format] applies from [timeUs] on in [changes]. */
    @JvmStatic
    fun f(timeUs: Long, format: k1.q_2?, changes: MutableList<Pair<Long, k1.q_2?>>) {
        changes.add(timeUs to format)
    }
}
