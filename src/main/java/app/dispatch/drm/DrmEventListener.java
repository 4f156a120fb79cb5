/*
 * Gets the DRM events that DrmEventDispatcher fans out, each naming the window index and period it
 * belongs to.
 */
package app.dispatch.drm;

import app.dispatch.PeriodId;

/** Told about the DRM sessions of a media source. */
public interface DrmEventListener {
    void onDrmSessionAcquired(int windowIndex, PeriodId periodId, int state);

    void onDrmKeysLoaded(int windowIndex, PeriodId periodId);

    /**
     * Receives the error as a value; nothing is thrown.
     */
    void onDrmSessionManagerError(int windowIndex, PeriodId periodId, Exception error);

    void onDrmKeysRestored(int windowIndex, PeriodId periodId);

    void onDrmKeysRemoved(int windowIndex, PeriodId periodId);

    void onDrmSessionReleased(int windowIndex, PeriodId periodId);
}
