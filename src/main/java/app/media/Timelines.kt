/*
 * Supplies timelines for a source that publishes before its child's real timeline is known.
 * TimelineWrapper is the one-window, one-period placeholder. TimelineState wraps the child's real
 * timeline and swaps its real uids for the placeholder ones, so periods made against the
 * placeholder still resolve. MergedTimeline also sets a fixed media item on every window.
 */
package app.media

import h1.O_2
import h1.P_2
import h1.Q_2
import h1.TIME_UNSET
import h1.y_2

/**
 * Forwards to [timeline], showing [windowUid] and [periodUid] (the child's real uids) as the
 * placeholder uids they replace.
 */
open class TimelineState(@JvmField val timeline: Q_2, @JvmField val windowUid: Any?, @JvmField val periodUid: Any?) : Q_2() {

    override fun windowCount() = timeline.windowCount()

    override fun m(windowIndex: Int, window: P_2, defaultPositionProjection: Long): P_2 {
        timeline.m(windowIndex, window, defaultPositionProjection)
        if (windowUid != null && window.a == windowUid) window.a = P_2.q
        return window
    }

    override fun f(periodIndex: Int, period: O_2, setIds: Boolean): O_2 {
        timeline.f(periodIndex, period, setIds)
        // A uid is rewritten only when the caller asked for ids; with setIds false the period
        // stays as the child filled it.
        if (setIds && periodUid != null && period.uid == periodUid) period.uid = PLACEHOLDER_PERIOD_UID
        return period
    }

    /**
     * This is the reverse mapping: a lookup of the placeholder uid is answered with the child's
     * index for periodUid, and any other uid passes through unchanged.
     */
    override fun b(uid: Any?): Int =
        timeline.b(if (uid == PLACEHOLDER_PERIOD_UID && periodUid != null) periodUid else uid)

    companion object {
        @JvmField val PLACEHOLDER_PERIOD_UID = Any()
    }
}

/** The placeholder timeline of [mediaItem]: one window and one period, nothing known. */
class TimelineWrapper(private val mediaItem: y_2) : Q_2() {

    override fun windowCount() = 1

    override fun m(windowIndex: Int, window: P_2, defaultPositionProjection: Long): P_2 {
        window.a = P_2.q
        window.l = 0
        window.mediaItem = mediaItem
        return window
    }

    override fun f(periodIndex: Int, period: O_2, setIds: Boolean): O_2 {
        period.uid = if (setIds) TimelineState.PLACEHOLDER_PERIOD_UID else null
        period.d = TIME_UNSET
        period.e = 0
        return period
    }

    /**
     * Only the placeholder uid is known, at index 0; any other uid gives -1.
     */
    override fun b(uid: Any?) = if (uid == TimelineState.PLACEHOLDER_PERIOD_UID) 0 else -1
}

/** [baseTimeline] with its windows showing [mediaItem]. */
class MergedTimeline(@JvmField val baseTimeline: Q_2, private val mediaItem: y_2) : TimelineState(baseTimeline, null, null) {

    override fun m(windowIndex: Int, window: P_2, defaultPositionProjection: Long): P_2 {
        super.m(windowIndex, window, defaultPositionProjection)
        window.mediaItem = mediaItem
        return window
    }
}
