/*
 * Fans each load event of one media source out to the listeners, tagged with this dispatcher's
 * window index and period. Each method walks the whole list in order, with no filtering. The list
 * can be shared: CompositeSource makes child dispatchers over the same list. Its copy-on-write
 * iteration reads a snapshot, so a listener that is added or removed during dispatch does not
 * change the event in progress.
 */
package app.dispatch;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

import app.dispatch.MediaLoadInfo;

/** Passes the load events of one window and period on to every listener. */
public final class MediaEventDispatcher {
    /**
     * Shared with any dispatcher made from this one, not copied.
     */
    public final CopyOnWriteArrayList<MediaEventListener> listeners;
    public final int windowIndex;
    /**
     * May be null when the events belong to no single period.
     */
    public final PeriodId periodId;

    public MediaEventDispatcher(CopyOnWriteArrayList<MediaEventListener> listeners, int windowIndex, PeriodId periodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }

    public void loadStarted(LoadInfo loadInfo, MediaLoadInfo data) {
        for (MediaEventListener listener : listeners) {
            listener.onLoadStarted(windowIndex, periodId, loadInfo, data);
        }
    }

    public void loadCompleted(LoadInfo loadInfo, MediaLoadInfo data) {
        for (MediaEventListener listener : listeners) {
            listener.onLoadCompleted(windowIndex, periodId, loadInfo, data);
        }
    }

    public void loadCanceled(LoadInfo loadInfo, MediaLoadInfo data) {
        for (MediaEventListener listener : listeners) {
            listener.onLoadCanceled(windowIndex, periodId, loadInfo, data);
        }
    }

    /**
     * wasCanceled says whether the failed load had also been canceled, passed on as given.
     */
    public void loadError(LoadInfo loadInfo, MediaLoadInfo data, IOException error, boolean wasCanceled) {
        for (MediaEventListener listener : listeners) {
            listener.onLoadError(windowIndex, periodId, loadInfo, data, error, wasCanceled);
        }
    }

    public void downstreamFormatChanged(MediaLoadInfo data) {
        for (MediaEventListener listener : listeners) {
            listener.onDownstreamFormatChanged(windowIndex, periodId, data);
        }
    }

    public void upstreamDiscarded(MediaLoadInfo data) {
        for (MediaEventListener listener : listeners) {
            listener.onUpstreamDiscarded(windowIndex, periodId, data);
        }
    }
}
