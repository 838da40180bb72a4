/*
 * Checks TimelineMaskingSource, which wraps a child MediaSource and shows placeholder ids until
 * the child reports its own timeline. Periods requested before then are held as pending and
 * created in the child later. Child is a fake that records prepare calls, created and released
 * periods and media item updates; report sends a timeline back through the caller the source
 * registered. OnePeriodTimeline supplies one window and one period with the given uids, duration
 * and default position.
 */
package app.media

import h1.O_2
import h1.P_2
import h1.Q_2
import h1.y_2
import l.U0_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class TimelineMaskingSourceTest {

    /** One window "w" holding one period "p". */
    private class OnePeriodTimeline(val windowUid: Any, val periodUid: Any, val duration: Long, val defaultPosition: Long) : Q_2() {
        override fun windowCount() = 1
        override fun m(windowIndex: Int, window: P_2, defaultPositionProjection: Long) =
            window.apply { a = windowUid; l = defaultPosition }
        override fun f(periodIndex: Int, period: O_2, setIds: Boolean) =
            period.apply { uid = periodUid; d = duration; e = 0 }
        /**
         * Only its own period uid is found, at index 0. Every other uid gives -1.
         */
        override fun b(uid: Any?) = if (uid == periodUid) 0 else -1
    }

    /** The child source, as the player hands it in. */
    private class Child(val initial: Q_2? = null) : MediaSource {
        var caller: MediaSource.Caller? = null
        var prepares = 0
        val created = mutableListOf<Pair<MediaPeriodId, Long>>()
        val released = mutableListOf<MediaPeriod>()
        var item = y_2("first")
        override fun prepareSource(caller: MediaSource.Caller) { this.caller = caller; prepares++ }
        override fun releaseSource(caller: MediaSource.Caller) {}
        override fun getMediaItem() = item
        override fun supportsPlaceholders() = true
        override fun getInitialTimeline() = initial
        override fun createPeriod(id: MediaPeriodId, allocator: U0_2, startPosition: Long): MediaPeriod {
            created += id to startPosition
            return object : MediaPeriod {}
        }
        override fun releasePeriod(mediaPeriod: MediaPeriod) { released += mediaPeriod }
        override fun updateMediaItem(mediaItem: y_2) { item = mediaItem }
        /**
         * Needs prepareSource to have run first, or caller is still null and !! throws.
         */
        fun report(timeline: Q_2) = caller!!.onSourceInfoRefreshed(this, timeline)
    }

    /**
     * Id of the placeholder period, the only period the source offers before the child reports.
     */
    private val placeholderId = MediaPeriodId(TimelineState.PLACEHOLDER_PERIOD_UID)

    @Test
    fun placeholderTimelineUntilTheChildReportsTheRealOne() {
        val child = Child()
        val source = TimelineMaskingSource(child, true)
        val published = mutableListOf<Q_2>()
        // With true, preparing the source does not prepare the child yet. With false, the child is
        // prepared at once.
        source.prepareSource { _, timeline -> published += timeline }
        assertEquals(0, child.prepares)
        assertSame(P_2.q, source.timeline.n(0, P_2()).a)
        assertSame(child.item, source.timeline.n(0, P_2()).mediaItem)

        // Two creates prepare the child only once, and nothing is created in the child until its
        // timeline arrives.
        source.createPeriod(placeholderId, U0_2(), 0)
        source.createPeriod(placeholderId, U0_2(), 0)
        assertEquals(1, child.prepares)
        assertTrue(child.created.isEmpty())

        // The pending period is created under the real uid "p". Because the requested start was 0,
        // it starts at the default position 1000. The published timeline still shows placeholder
        // uids, and mapChildPeriodId maps "p" back to the placeholder id.
        child.report(OnePeriodTimeline("w", "p", 10_000, 1_000))
        assertEquals(listOf(MediaPeriodId("p") to 1_000L), child.created)
        assertSame(source.timeline, published.single())
        assertSame(P_2.q, published[0].n(0, P_2()).a)
        assertSame(TimelineState.PLACEHOLDER_PERIOD_UID, published[0].f(0, O_2(), true).uid)
        assertEquals(placeholderId, source.mapChildPeriodId(MediaPeriodId("p")))

        // A later report with new uids does not replace the uids taken from the first report.
        child.report(OnePeriodTimeline("w2", "p2", 10_000, 0))
        assertEquals(listOf<Any?>("w", "p"), listOf(source.timeline.windowUid, source.timeline.periodUid))
    }

    @Test
    fun startPositionPastTheDurationIsClampedAndUnknownUidCreatesNothing() {
        val child = Child()
        val source = TimelineMaskingSource(child, false)
        source.prepareSource { _, _ -> }
        assertEquals(1, child.prepares)
        // A start of 12000 is past the 10000 duration, so it is clamped to 9999, one below the
        // duration.
        source.createPeriod(placeholderId, U0_2(), 12_000)
        child.report(OnePeriodTimeline("w", "p", 10_000, 0))
        assertEquals(listOf(MediaPeriodId("p") to 9_999L), child.created)

        val other = Child()
        val unknown = TimelineMaskingSource(other, true)
        unknown.prepareSource { _, _ -> }
        // The child's timeline cannot find "gone", so no period is created.
        unknown.createPeriod(MediaPeriodId("gone"), U0_2(), 0)
        other.report(OnePeriodTimeline("w", "p", 10_000, 0))
        assertTrue(other.created.isEmpty())
    }

    @Test
    fun releaseClearsThePendingPeriodAndMediaItemUpdatesDoNotNest() {
        val child = Child()
        val source = TimelineMaskingSource(child, true)
        source.prepareSource { _, _ -> }
        val pending = source.createPeriod(placeholderId, U0_2(), 0)
        // Releasing before the timeline arrives clears pendingPeriod, so the later report creates
        // nothing.
        source.releasePeriod(pending)
        assertNull(source.pendingPeriod)
        child.report(OnePeriodTimeline("w", "p", 10_000, 0))
        assertTrue(child.created.isEmpty())

        // Once the timeline is known, periods go straight to the child, and releasing one forwards
        // its childPeriod.
        val created = source.createPeriod(placeholderId, U0_2(), 0)
        source.releasePeriod(created)
        assertEquals(listOf(created.childPeriod), child.released)

        val initial = OnePeriodTimeline("w", "p", 5_000, 0)
        // A child with an initial timeline gives a real timeline from the start.
        val real = TimelineMaskingSource(Child(initial), true)
        assertTrue(real.hasRealTimeline)
        // After two updates the merged timeline still wraps the initial timeline directly, not
        // another merged one. The latest item shows in the timeline and reaches the child.
        real.updateMediaItem(y_2("second"))
        val third = y_2("third")
        real.updateMediaItem(third)
        assertSame(initial, (real.timeline.timeline as MergedTimeline).baseTimeline)
        assertSame(third, real.timeline.n(0, P_2()).mediaItem)
        assertSame(third, real.childSource.getMediaItem())
    }
}
