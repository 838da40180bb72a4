package app.media

import h1.TIME_UNSET
import l.U0_2

/** A period that creates its child period on [source] once the real period id is known. */
class MaskedMediaPeriod(
    @JvmField val id: MediaPeriodId,
    private val allocator: U0_2,
    @JvmField val preparePosition: Long,
) : MediaPeriod {
    @JvmField var source: MediaSource? = null
    @JvmField var childPeriod: MediaPeriod? = null

    /** A start position that replaces [preparePosition] when set. */
    @JvmField var positionOverride: Long = TIME_UNSET

    fun createPeriod(id: MediaPeriodId) {
        val position = if (positionOverride != TIME_UNSET) positionOverride else preparePosition
        childPeriod = source!!.createPeriod(id, allocator, position)
    }
}
