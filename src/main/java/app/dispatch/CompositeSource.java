package app.dispatch;

import app.dispatch.drm.DrmEventDispatcher;

/** A media source made of child sources: maps a child's windows, periods and media times into its own. */
public abstract class CompositeSource {
    public final MediaEventDispatcher eventDispatcher;
    public final DrmEventDispatcher drmDispatcher;

    protected CompositeSource(MediaEventDispatcher eventDispatcher, DrmEventDispatcher drmDispatcher) {
        this.eventDispatcher = eventDispatcher;
        this.drmDispatcher = drmDispatcher;
    }

    public MediaEventDispatcher createEventDispatcher(PeriodId periodId) {
        return new MediaEventDispatcher(eventDispatcher.listeners, 0, periodId);
    }

    /** The child's period as this source names it, or null when the child has none such. */
    public abstract PeriodId childPeriodId(Object childId, PeriodId periodId);

    public int childWindowIndex(Object childId, int windowIndex) {
        return windowIndex;
    }

    public long childMediaTime(Object childId, long mediaTimeMs) {
        return mediaTimeMs;
    }
}
