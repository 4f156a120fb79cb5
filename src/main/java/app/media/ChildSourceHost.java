package app.media;

import app.media.drm.SourceDrmDispatcher;

/** A media source made of child sources: maps a child's windows, periods and media times into its own. */
public abstract class ChildSourceHost {
    public final SourceEventDispatcher eventDispatcher;
    public final SourceDrmDispatcher drmDispatcher;

    protected ChildSourceHost(SourceEventDispatcher eventDispatcher, SourceDrmDispatcher drmDispatcher) {
        this.eventDispatcher = eventDispatcher;
        this.drmDispatcher = drmDispatcher;
    }

    public SourceEventDispatcher createEventDispatcher(SourcePeriodId periodId) {
        return new SourceEventDispatcher(eventDispatcher.listeners, 0, periodId);
    }

    /** The child's period as this source names it, or null when the child has none such. */
    public abstract SourcePeriodId childPeriodId(Object childId, SourcePeriodId periodId);

    public int childWindowIndex(Object childId, int windowIndex) {
        return windowIndex;
    }

    public long childMediaTime(Object childId, long mediaTimeMs) {
        return mediaTimeMs;
    }
}
