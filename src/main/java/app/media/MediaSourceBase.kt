package app.media

import h1.Q_2
import h1.y_2

/** A source that wraps one child source: it prepares the child and publishes timelines of its own. */
abstract class MediaSourceBase(@JvmField val childSource: MediaSource) : MediaSource {

    private var caller: MediaSource.Caller? = null

    private val childCaller = MediaSource.Caller { _, timeline -> onChildTimelineChanged(timeline) }

    override fun prepareSource(caller: MediaSource.Caller) {
        this.caller = caller
        onPrepare()
    }

    override fun releaseSource(caller: MediaSource.Caller) {
        onRelease()
        this.caller = null
    }

    override fun getMediaItem(): y_2 = childSource.getMediaItem()

    override fun updateMediaItem(mediaItem: y_2) = childSource.updateMediaItem(mediaItem)

    open fun onPrepare() = prepareChildSource()

    open fun onRelease() = childSource.releaseSource(childCaller)

    /** Each timeline the child reports arrives here. */
    abstract fun onChildTimelineChanged(newTimeline: Q_2)

    /** Maps a period id of the child to this source's id. */
    open fun mapChildPeriodId(mediaPeriodId: MediaPeriodId): MediaPeriodId = mediaPeriodId

    fun prepareChildSource() = childSource.prepareSource(childCaller)

    /** Publishes [timeline] to the caller that prepared this source. */
    fun refreshTimeline(timeline: Q_2) {
        caller?.onSourceInfoRefreshed(this, timeline)
    }
}
