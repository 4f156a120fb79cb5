/*
 * Counts started activities to tell when the app moves to the foreground and when it leaves it.
 * When the count goes from 0 to 1 and owner.primary is set, it records the activity in
 * Xixi1App.currentActivity and requests an interstitial through AdManager. When the count drops
 * back to 0, it logs, and while PlaybackManager reports playing it sends an analytics screen
 * event. It only receives calls once it is registered as the application's
 * ActivityLifecycleCallbacks.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import huam.hero.offline.roplix.Xixi1App;

import app.text.StringDecoder;

import app.install.TaskHandler;
import app.ads.AdViewBinder;
import app.ads.CallbackDispatcher;
import app.ads3.AdManager;
import app.musicmenu.PlaybackManager;
import app.music.util.AnalyticsUtils;

// Tracks foreground state by counting activity starts/stops.
public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Stays above zero while one activity hands off to another. If A is started (1), then B is
     * started (2), then A is stopped (1), neither transition fires.
     */
    public int startedCount;
    /**
     * When primary is non-null, it must be a CallbackDispatcher, because onActivityStarted casts
     * it.
     */
    public final TaskHandler owner;

    public ForegroundTracker(TaskHandler owner) {
        this.owner        = owner;
        this.startedCount = 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // no-op — required by interface
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;

        // First activity → app came to foreground
        if (startedCount == 1 && owner.primary != null) {
            // Throws ClassCastException if primary holds any other type.
            CallbackDispatcher eventDispatcher = (CallbackDispatcher) owner.primary;
            Logger2.info(Logger2.defaultTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Stored before the ad request is made.
            Xixi1App.currentActivity = activity;
            if (activity != null) {
                AdManager adManager = AdManager.getInstance();
                String placementId = StringDecoder.decode(new byte[]{}, new byte[]{});
                adManager.requestInterstitial(placementId, new AdViewBinder(eventDispatcher, 1));
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // no-op — required by interface
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // no-op — required by interface
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Start and stop callbacks come in pairs, so the count returns to 0 only after the last
        // started activity stops.
        startedCount--;

        // Last activity stopped → app went to background
        if (startedCount == 0 && owner.primary != null) {
            Logger2.info(Logger2.defaultTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            PlaybackManager playbackManager = PlaybackManager.getInstance();
            // The analytics event is sent only when the app leaves the foreground while playback
            // is active.
            if (playbackManager.isPlaying) {
                AnalyticsUtils.logScreenEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // no-op — required by interface
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // no-op — required by interface
    }
}
