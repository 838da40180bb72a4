// Stand-in for the media player library's timeline base types (timeline, window, period, media item).
// Java reads its constants as C, as in the library.
@file:JvmName("C")

package h1

import android.util.Pair

/** A duration or position that is not known. */
const val TIME_UNSET = -9223372036854775807L

/** A media item: what a source plays. */
class y_2(val mediaId: String)

/** A window of a timeline. */
class P_2 {
    /** The window's uid. */
    @JvmField var a: Any? = null

    /** The default start position in the window. */
    @JvmField var l: Long = 0

    @JvmField var mediaItem: y_2? = null

    companion object {
        /** The uid of the window of a single-window timeline. */
        @JvmField val q = Any()
    }
}

/** A period of a timeline. */
class O_2 {
    @JvmField var uid: Any? = null

    /** The period's duration. */
    @JvmField var d: Long = TIME_UNSET

    /** Where the period starts in its window. */
    @JvmField var e: Long = 0
}

/** A timeline; each window here holds the period of the same index. */
abstract class Q_2 {
    abstract fun windowCount(): Int

    /** Fills [window] with window [windowIndex]. */
    abstract fun m(windowIndex: Int, window: P_2, defaultPositionProjection: Long): P_2

    /** Fills [period] with period [periodIndex]. */
    abstract fun f(periodIndex: Int, period: O_2, setIds: Boolean): O_2

    /** The index of the period with [uid], or -1. */
    abstract fun b(uid: Any?): Int

    /** Whether the timeline is empty. */
    fun p(): Boolean = windowCount() == 0

    fun n(windowIndex: Int, window: P_2): P_2 = m(windowIndex, window, 0)

    /** The period with [uid]. */
    fun g(uid: Any?, period: O_2): O_2 = f(b(uid), period, true)

    /** The period uid and period position of a position in window [windowIndex] (its default when unset). */
    fun i(window: P_2, period: O_2, windowIndex: Int, windowPosition: Long): Pair<Any?, Long> {
        m(windowIndex, window, 0)
        val position = if (windowPosition == TIME_UNSET) window.l else windowPosition
        f(windowIndex, period, true)
        return Pair(period.uid, position - period.e)
    }
}

/** A group of [a] tracks. */
class S_2(@JvmField val a: Int)
