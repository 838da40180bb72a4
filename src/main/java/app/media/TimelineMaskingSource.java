/*
 * Wraps a child media source and stands in a timeline for it until the child reports one, so
 * periods can be created before the child is prepared. Until then, timeline holds either the
 * child's initial timeline or a TimelineWrapper around the media item with placeholder uids.
 * createPeriod parks its MaskedMediaPeriod in pendingPeriod and starts child preparation. The
 * first onChildTimelineChanged derives a start position, stores the real timeline with the uids
 * the placeholders replaced, and publishes it through refreshTimeline before the pending period
 * creates its child period. Later periods are created at once, with placeholder and real period
 * uids mapped both ways.
 */
package app.media;

import android.util.Pair;

import h1.C;

import java.util.Objects;

import l.U0_2;

import o9.I3_2;

public final class TimelineMaskingSource extends MediaSourceBase {
    /**
     * Scratch holder reused by onChildTimelineChanged and applyStartPosition, so its contents only
     * hold for the call that just filled it.
     */
    public final h1.O_2 periodHolder;
    /**
     * False whenever the child does not support placeholders, even if the caller allowed them;
     * when true, onPrepare leaves child preparation to the first createPeriod.
     */
    public final boolean placeholdersEnabled;
    /**
     * Period parked by createPeriod before the first timeline arrived; onChildTimelineChanged
     * adjusts its positionOverride, and releasePeriod clears it.
     */
    public MaskedMediaPeriod pendingPeriod;
    /**
     * Ensures prepareChildSource runs once between onPrepare and createPeriod; onRelease resets
     * it.
     */
    public boolean prepareRequested;
    /**
     * Set by the first onChildTimelineChanged; from then on createPeriod builds child periods
     * immediately instead of parking them.
     */
    public boolean timelineReceived;
    public TimelineState timeline;
    public final h1.P_2 windowHolder;
    /**
     * True once a non-placeholder timeline is held, whether initial or from the child; later
     * updates then keep the stored window and period uids instead of taking new ones.
     */
    public boolean hasRealTimeline;

    /**
     * With an initial timeline from the child, the state records null uids, so the uid mapping in
     * mapChildPeriodId and createPeriod does nothing; otherwise a placeholder wrapper records
     * h1.P_2.q and PLACEHOLDER_PERIOD_UID.
     */
    public TimelineMaskingSource(MediaSource mediaSource, boolean allowPlaceholders) {
        super(mediaSource);
        this.placeholdersEnabled = allowPlaceholders && mediaSource.supportsPlaceholders();
        this.windowHolder = new h1.P_2();
        this.periodHolder = new h1.O_2();
        h1.Q_2 initialTimeline = mediaSource.getInitialTimeline();
        if (initialTimeline != null) {
            this.timeline = new TimelineState(initialTimeline, null, null);
            this.hasRealTimeline = true;
        } else {
            this.timeline = new TimelineState(new TimelineWrapper(mediaSource.getMediaItem()), h1.P_2.q, TimelineState.PLACEHOLDER_PERIOD_UID);
        }
    }

    /**
     * Maps the child's real period uid back to PLACEHOLDER_PERIOD_UID when it equals the recorded
     * uid, so ids from the child match those callers got from the placeholder timeline.
     */
    @Override
    public final MediaPeriodId mapChildPeriodId(MediaPeriodId mediaPeriodId) {
        Object uid = mediaPeriodId.periodUid;
        Object replacedUid = this.timeline.periodUid;
        if (replacedUid != null && replacedUid.equals(uid)) {
            uid = TimelineState.PLACEHOLDER_PERIOD_UID;
        }
        return mediaPeriodId.withPeriodUid(uid);
    }

    /**
     * Has three paths: after the first timeline only the state is swapped and the override
     * re-clamped; when p() is true only the state is replaced; otherwise a start position is
     * resolved and the pending period is prepared. Both flags are set and refreshTimeline runs
     * before createPeriod, so the child period is built after the timeline is published.
     */
    @Override
    public final void onChildTimelineChanged(h1.Q_2 newTimeline) {
        MediaPeriodId idForPreparation = null;
        if (this.timelineReceived) {
            TimelineState previous = this.timeline;
            this.timeline = new TimelineState(newTimeline, previous.windowUid, previous.periodUid);
            MaskedMediaPeriod period = this.pendingPeriod;
            if (period != null) {
                // Re-clamps the pending period's existing override against the new timeline; the
                // boolean result is not used here.
                applyStartPosition(period.positionOverride);
            }
        } else if (newTimeline.p()) {
            if (this.hasRealTimeline) {
                TimelineState previous = this.timeline;
                this.timeline = new TimelineState(newTimeline, previous.windowUid, previous.periodUid);
            } else {
                this.timeline = new TimelineState(newTimeline, h1.P_2.q, TimelineState.PLACEHOLDER_PERIOD_UID);
            }
        } else {
            // defaultPosition and windowUid are read from windowHolder after the call with index 0
            // on the new timeline.
            newTimeline.n(0, this.windowHolder);
            long defaultPosition = this.windowHolder.l;
            Object windowUid = this.windowHolder.a;
            MaskedMediaPeriod period = this.pendingPeriod;
            long startPosition;
            // The pending period's preparePosition is offset by field e of its period in the old
            // state and compared with field l of window 0 in that old state. Example: e 0,
            // preparePosition 5000 and old l 5000 give 5000, which matches, so the new
            // defaultPosition is used instead.
            if (period != null) {
                long preparePosition = period.preparePosition;
                this.timeline.g(period.id.periodUid, this.periodHolder);
                startPosition = this.periodHolder.e + preparePosition;
                this.timeline.m(0, this.windowHolder, 0L);
                // the masked period still sits at the window default, so use the new default
                if (startPosition == this.windowHolder.l) {
                    startPosition = defaultPosition;
                }
            } else {
                startPosition = defaultPosition;
            }
            // The returned pair gives the period uid and the position within it used below.
            Pair periodPosition = newTimeline.i(this.windowHolder, this.periodHolder, 0, startPosition);
            Object periodUid = periodPosition.first;
            long periodPositionValue = ((Long) periodPosition.second).longValue();
            // With a real timeline already held, the earlier uids stay recorded so ids handed out
            // before remain mapped; otherwise the new window and period uids become the replaced
            // ones.
            if (this.hasRealTimeline) {
                TimelineState previous = this.timeline;
                this.timeline = new TimelineState(newTimeline, previous.windowUid, previous.periodUid);
            } else {
                this.timeline = new TimelineState(newTimeline, windowUid, periodUid);
            }
            MaskedMediaPeriod maskedPeriod = this.pendingPeriod;
            // The period is prepared only when applyStartPosition finds its uid; a placeholder uid
            // in its id is swapped for the recorded real uid.
            if (maskedPeriod != null && applyStartPosition(periodPositionValue)) {
                MediaPeriodId periodId = maskedPeriod.id;
                Object uid = periodId.periodUid;
                Object replacedUid = this.timeline.periodUid;
                if (replacedUid != null && uid.equals(TimelineState.PLACEHOLDER_PERIOD_UID)) {
                    uid = replacedUid;
                }
                idForPreparation = periodId.withPeriodUid(uid);
            }
        }
        this.hasRealTimeline = true;
        this.timelineReceived = true;
        refreshTimeline(this.timeline);
        if (idForPreparation != null) {
            MaskedMediaPeriod preparedPeriod = this.pendingPeriod;
            Objects.requireNonNull(preparedPeriod);
            preparedPeriod.createPeriod(idForPreparation);
        }
    }

    /**
     * With placeholders enabled the child is not prepared here; createPeriod prepares it on
     * demand.
     */
    @Override
    public final void onPrepare() {
        if (!this.placeholdersEnabled) {
            this.prepareRequested = true;
            prepareChildSource();
        }
    }

    /**
     * Before the first timeline, the period replaces any earlier pendingPeriod and the child is
     * prepared at most once. Afterwards a placeholder uid is swapped for the recorded real uid and
     * the child period is created right away.
     */
    @Override
    public final MaskedMediaPeriod createPeriod(MediaPeriodId mediaPeriodId, U0_2 allocator, long startPosition) {
        MaskedMediaPeriod maskedMediaPeriod = new MaskedMediaPeriod(mediaPeriodId, allocator, startPosition);
        I3_2.p(maskedMediaPeriod.source == null);
        maskedMediaPeriod.source = this.childSource;
        if (this.timelineReceived) {
            Object uid = mediaPeriodId.periodUid;
            Object replacedUid = this.timeline.periodUid;
            if (replacedUid != null && uid.equals(TimelineState.PLACEHOLDER_PERIOD_UID)) {
                uid = replacedUid;
            }
            maskedMediaPeriod.createPeriod(mediaPeriodId.withPeriodUid(uid));
        } else {
            this.pendingPeriod = maskedMediaPeriod;
            if (!this.prepareRequested) {
                this.prepareRequested = true;
                prepareChildSource();
            }
        }
        return maskedMediaPeriod;
    }

    /**
     * Requires a non-null pendingPeriod; returns false without storing anything when b yields -1
     * for its uid, otherwise stores position as positionOverride and returns true.
     */
    public final boolean applyStartPosition(long position) {
        MaskedMediaPeriod maskedMediaPeriod = this.pendingPeriod;
        int periodIndex = this.timeline.b(maskedMediaPeriod.id.periodUid);
        if (periodIndex == -1) {
            return false;
        }
        TimelineState timelineState = this.timeline;
        h1.O_2 period = this.periodHolder;
        timelineState.f(periodIndex, period, false);
        long periodDuration = period.d;
        // keep the position inside the period when its duration is known
        if (periodDuration != C.TIME_UNSET && position >= periodDuration) {
            // Example: duration 10000 and position 12000 store 9999; a duration of 0 stores 0
            // through the max.
            position = Math.max(0L, periodDuration - 1);
        }
        maskedMediaPeriod.positionOverride = position;
        return true;
    }

    /**
     * The child period is released through the source stored on the period only if one was
     * created; clearing pendingPeriod stops later timeline changes from adjusting it.
     */
    @Override
    public final void releasePeriod(MediaPeriod mediaPeriod) {
        MaskedMediaPeriod maskedMediaPeriod = (MaskedMediaPeriod) mediaPeriod;
        if (maskedMediaPeriod.childPeriod != null) {
            MediaSource mediaSource = maskedMediaPeriod.source;
            Objects.requireNonNull(mediaSource);
            mediaSource.releasePeriod(maskedMediaPeriod.childPeriod);
        }
        if (mediaPeriod == this.pendingPeriod) {
            this.pendingPeriod = null;
        }
    }

    /**
     * Clearing both flags makes a later prepare park periods and prepare the child again;
     * hasRealTimeline and the stored timeline are kept.
     */
    @Override
    public final void onRelease() {
        this.timelineReceived = false;
        this.prepareRequested = false;
        super.onRelease();
    }

    /**
     * A held real timeline is wrapped in a MergedTimeline with the new item; an existing
     * MergedTimeline is unwrapped first so wrappers do not nest, and the recorded uids are kept.
     * Otherwise a fresh placeholder is built from the item. The child receives the item in both
     * cases.
     */
    @Override
    public final void updateMediaItem(h1.y_2 mediaItem) {
        if (this.hasRealTimeline) {
            TimelineState timelineState = this.timeline;
            h1.Q_2 wrapped = timelineState.timeline;
            if (wrapped instanceof MergedTimeline) {
                wrapped = new MergedTimeline(((MergedTimeline) wrapped).baseTimeline, mediaItem);
            } else {
                wrapped = new MergedTimeline(wrapped, mediaItem);
            }
            this.timeline = new TimelineState(wrapped, timelineState.windowUid, timelineState.periodUid);
        } else {
            this.timeline = new TimelineState(new TimelineWrapper(mediaItem), h1.P_2.q, TimelineState.PLACEHOLDER_PERIOD_UID);
        }
        this.childSource.updateMediaItem(mediaItem);
    }
}
