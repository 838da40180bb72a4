package app.media

import h1.Q_2
import h1.y_2
import l.U0_2

/** A source of media: prepared with a caller that receives its timelines, it creates periods. */
interface MediaSource {

    fun interface Caller {
        fun onSourceInfoRefreshed(source: MediaSource, timeline: Q_2)
    }

    fun prepareSource(caller: Caller)

    fun releaseSource(caller: Caller)

    fun getMediaItem(): y_2

    fun supportsPlaceholders(): Boolean = false

    /** A timeline known before preparation, or null. */
    fun getInitialTimeline(): Q_2? = null

    fun createPeriod(id: MediaPeriodId, allocator: U0_2, startPosition: Long): MediaPeriod

    fun releasePeriod(mediaPeriod: MediaPeriod)

    fun updateMediaItem(mediaItem: y_2) {}
}

/** A period of media that a source created. */
interface MediaPeriod

/** Identifies a period by its uid. */
data class MediaPeriodId(@JvmField val periodUid: Any) {
    fun withPeriodUid(newPeriodUid: Any): MediaPeriodId =
        if (newPeriodUid == periodUid) this else MediaPeriodId(newPeriodUid)
}
