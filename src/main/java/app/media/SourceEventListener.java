/*
 * Receives the load callbacks that SourceEventDispatcher sends. Each call carries the dispatcher's
 * window index and period id, then the load's id and its MediaLoadInfo, and an error call also
 * gets the IOException and whether the load was canceled.
 */
package app.media;

import java.io.IOException;

import app.dispatch.MediaLoadInfo;

/** Told about the loads of a media source. */
public interface SourceEventListener {
    void onLoadStarted(int windowIndex, SourcePeriodId periodId, SourceLoadInfo loadInfo, MediaLoadInfo data);

    void onLoadCompleted(int windowIndex, SourcePeriodId periodId, SourceLoadInfo loadInfo, MediaLoadInfo data);

    void onLoadCanceled(int windowIndex, SourcePeriodId periodId, SourceLoadInfo loadInfo, MediaLoadInfo data);

    void onLoadError(int windowIndex, SourcePeriodId periodId, SourceLoadInfo loadInfo, MediaLoadInfo data, IOException error, boolean wasCanceled);

    void onDownstreamFormatChanged(int windowIndex, SourcePeriodId periodId, MediaLoadInfo data);
}
