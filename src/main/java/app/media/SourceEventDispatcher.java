/*
 * Fans the load events of a media source out to a list of listeners, stamping each call with the
 * window index and period id fixed when the dispatcher is built.
 * ChildSourceHost.createEventDispatcher makes one over the list of its own dispatcher, with window
 * 0 and a given period id, so every dispatcher made that way reaches the same listeners.
 */
package app.media;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

import app.dispatch.MediaLoadInfo;

/** Passes the load events of one window and period on to every listener. */
public final class SourceEventDispatcher {
    /**
     * A CopyOnWriteArrayList is iterated over a snapshot, so a listener added or removed during a
     * dispatch does not change the loop already running.
     */
    public final CopyOnWriteArrayList<SourceEventListener> listeners;
    public final int windowIndex;
    public final SourcePeriodId periodId;

    public SourceEventDispatcher(CopyOnWriteArrayList<SourceEventListener> listeners, int windowIndex, SourcePeriodId periodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }

    /**
     * Listeners are called one after another in list order, on the calling thread.
     */
    public void loadStarted(SourceLoadInfo loadInfo, MediaLoadInfo data) {
        for (SourceEventListener listener : listeners) {
            listener.onLoadStarted(windowIndex, periodId, loadInfo, data);
        }
    }

    public void loadCompleted(SourceLoadInfo loadInfo, MediaLoadInfo data) {
        for (SourceEventListener listener : listeners) {
            listener.onLoadCompleted(windowIndex, periodId, loadInfo, data);
        }
    }

    public void loadCanceled(SourceLoadInfo loadInfo, MediaLoadInfo data) {
        for (SourceEventListener listener : listeners) {
            listener.onLoadCanceled(windowIndex, periodId, loadInfo, data);
        }
    }

    /**
     * wasCanceled is handed to each listener exactly as given.
     */
    public void loadError(SourceLoadInfo loadInfo, MediaLoadInfo data, IOException error, boolean wasCanceled) {
        for (SourceEventListener listener : listeners) {
            listener.onLoadError(windowIndex, periodId, loadInfo, data, error, wasCanceled);
        }
    }

    public void downstreamFormatChanged(MediaLoadInfo data) {
        for (SourceEventListener listener : listeners) {
            listener.onDownstreamFormatChanged(windowIndex, periodId, data);
        }
    }
}
