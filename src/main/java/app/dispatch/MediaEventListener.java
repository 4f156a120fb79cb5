/*
 * Gets the load events that MediaEventDispatcher fans out. Each callback names the window index
 * and period the event belongs to, and load callbacks also tell which load it was.
 */
package app.dispatch;

import java.io.IOException;

import app.dispatch.MediaLoadInfo;

/** Told about the loads of a media source. */
public interface MediaEventListener {
    void onLoadStarted(int windowIndex, PeriodId periodId, LoadInfo loadInfo, MediaLoadInfo data);

    void onLoadCompleted(int windowIndex, PeriodId periodId, LoadInfo loadInfo, MediaLoadInfo data);

    void onLoadCanceled(int windowIndex, PeriodId periodId, LoadInfo loadInfo, MediaLoadInfo data);

    /**
     * The error is passed on as a value and not thrown.
     */
    void onLoadError(int windowIndex, PeriodId periodId, LoadInfo loadInfo, MediaLoadInfo data, IOException error, boolean wasCanceled);

    void onDownstreamFormatChanged(int windowIndex, PeriodId periodId, MediaLoadInfo data);

    void onUpstreamDiscarded(int windowIndex, PeriodId periodId, MediaLoadInfo data);
}
