/*
 * Fans each DRM session event out to the listeners, tagged with this dispatcher's window index and
 * period. Each method walks the whole copy-on-write list, so listeners added or removed during
 * dispatch do not change the event in progress.
 */
package app.dispatch.drm;

import java.util.concurrent.CopyOnWriteArrayList;

import app.dispatch.PeriodId;

/** Passes the DRM events of one window and period on to every listener. */
public final class DrmEventDispatcher {
    public final CopyOnWriteArrayList<DrmEventListener> listeners;
    public final int windowIndex;
    /**
     * May be null when the events belong to no single period.
     */
    public final PeriodId periodId;

    public DrmEventDispatcher(CopyOnWriteArrayList<DrmEventListener> listeners, int windowIndex, PeriodId periodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }

    /**
     * The state is passed on as given.
     */
    public void sessionAcquired(int state) {
        for (DrmEventListener listener : listeners) {
            listener.onDrmSessionAcquired(windowIndex, periodId, state);
        }
    }

    public void keysLoaded() {
        for (DrmEventListener listener : listeners) {
            listener.onDrmKeysLoaded(windowIndex, periodId);
        }
    }

    /**
     * The error is only handed to the listeners, not thrown.
     */
    public void sessionManagerError(Exception error) {
        for (DrmEventListener listener : listeners) {
            listener.onDrmSessionManagerError(windowIndex, periodId, error);
        }
    }

    public void keysRestored() {
        for (DrmEventListener listener : listeners) {
            listener.onDrmKeysRestored(windowIndex, periodId);
        }
    }

    public void keysRemoved() {
        for (DrmEventListener listener : listeners) {
            listener.onDrmKeysRemoved(windowIndex, periodId);
        }
    }

    public void sessionReleased() {
        for (DrmEventListener listener : listeners) {
            listener.onDrmSessionReleased(windowIndex, periodId);
        }
    }
}
