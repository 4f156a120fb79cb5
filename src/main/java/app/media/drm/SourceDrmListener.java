/*
 * Receives the DRM session callbacks that SourceDrmDispatcher sends. Each one carries the
 * dispatcher's window index and period id, and the acquire and error calls also get the session
 * state or the exception.
 */
package app.media.drm;

import app.media.SourcePeriodId;

/** Told about the DRM sessions of a media source. */
public interface SourceDrmListener {
    void onDrmSessionAcquired(int windowIndex, SourcePeriodId periodId, int state);

    void onDrmKeysLoaded(int windowIndex, SourcePeriodId periodId);

    void onDrmSessionManagerError(int windowIndex, SourcePeriodId periodId, Exception error);

    void onDrmKeysRestored(int windowIndex, SourcePeriodId periodId);

    void onDrmKeysRemoved(int windowIndex, SourcePeriodId periodId);

    void onDrmSessionReleased(int windowIndex, SourcePeriodId periodId);
}
