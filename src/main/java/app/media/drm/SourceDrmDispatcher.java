/*
 * Fans the DRM session events of a media source out to a list of listeners. Each call is stamped
 * with the window index and period id fixed at construction, and each method maps one to one onto
 * a SourceDrmListener callback.
 */
package app.media.drm;

import java.util.concurrent.CopyOnWriteArrayList;

import app.media.SourcePeriodId;

/** Passes the DRM events of one window and period on to every listener. */
public final class SourceDrmDispatcher {
    /**
     * A CopyOnWriteArrayList is iterated over a snapshot, so adding or removing a listener during
     * a dispatch does not disturb the loop already running.
     */
    public final CopyOnWriteArrayList<SourceDrmListener> listeners;
    public final int windowIndex;
    public final SourcePeriodId periodId;

    public SourceDrmDispatcher(CopyOnWriteArrayList<SourceDrmListener> listeners, int windowIndex, SourcePeriodId periodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }

    /**
     * The state value is passed on unchanged; this class does not read it.
     */
    public void sessionAcquired(int state) {
        for (SourceDrmListener listener : listeners) {
            listener.onDrmSessionAcquired(windowIndex, periodId, state);
        }
    }

    public void keysLoaded() {
        for (SourceDrmListener listener : listeners) {
            listener.onDrmKeysLoaded(windowIndex, periodId);
        }
    }

    /**
     * The error is passed on to each listener and is not thrown.
     */
    public void sessionManagerError(Exception error) {
        for (SourceDrmListener listener : listeners) {
            listener.onDrmSessionManagerError(windowIndex, periodId, error);
        }
    }

    public void keysRestored() {
        for (SourceDrmListener listener : listeners) {
            listener.onDrmKeysRestored(windowIndex, periodId);
        }
    }

    public void keysRemoved() {
        for (SourceDrmListener listener : listeners) {
            listener.onDrmKeysRemoved(windowIndex, periodId);
        }
    }

    /**
     * Like the other methods, this calls the listeners one after another in list order, on the
     * calling thread.
     */
    public void sessionReleased() {
        for (SourceDrmListener listener : listeners) {
            listener.onDrmSessionReleased(windowIndex, periodId);
        }
    }
}
