/*
 * Wraps another FontCallback so that each ad lifecycle event is passed on while the shared
 * AdManager is updated: its loadingDisabled flag, per-kind timestamps, the rewardLoader slot and
 * the next load request. The mode field picks the branch in every handler. Mode 0 paths request
 * loadInterstitial, mode 1 requests loadNativeAd, and other values request loadRewardedAd. Every
 * onFinished branch sets loadingDisabled, and onReset or onValue clear it again. The action string
 * decides which timestamp is stamped and which analytics event is logged.
 */
package app.ads3;

import android.preference.PreferenceManager;

import app.core.AppPrefs;
import app.core.Logger2;
import app.drawable.FontCallback;
import huam.hero.offline.roplix.Xixi1App;
import app.musicmenu.PlaybackManager;
import app.text.StringDecoder;
import app.music.util.AnalyticsUtils;

public final class ActionTask extends FontCallback
{
    /**
     * Listener that receives the forwarded events. Only the mode 0 finish path checks it for null,
     * so every other forwarding path needs it set.
     */
    public final FontCallback callback;
    /**
     * When true, onReset resumes the PlaybackManager singleton before anything else, whatever the
     * mode.
     */
    public final boolean showProgress;
    /**
     * Shared ad state. The handlers only write its fields and call its load methods; they never
     * read it.
     */
    public final AdManager state;
    /**
     * Compared with decoded constants to choose timestamps, log messages and analytics events, so
     * it must be non-null for any path that compares it.
     */
    public final String action;
    /**
     * Usually 0, 1 or another value. Only onStarted treats 2 apart from the other values, and it
     * reacts only to 1 and 2.
     */
    public final int mode;

    public ActionTask(AdManager state, String action, FontCallback callback, boolean showProgress, int mode)
    {
        this.mode = mode;
        this.state = state;
        this.action = action;
        this.callback = callback;
        this.showProgress = showProgress;
    }

    /**
     * Fixes the mode at 1, the native-ad path. Note the argument order differs from the
     * five-argument constructor: showProgress comes before callback.
     */
    public ActionTask(AdManager state, boolean showProgress, FontCallback callback, String action)
    {
        this.mode = 1;
        this.state = state;
        this.showProgress = showProgress;
        this.callback = callback;
        this.action = action;
    }

    @Override
    public final void onReset()
    {
        AdManager state = this.state;
        String action = this.action;
        FontCallback callback = this.callback;
        boolean showProgress = this.showProgress;

        // Playback resumes first. Then loadingDisabled is cleared before the mode switch, so every
        // reset re-enables loading whichever branch follows.
        if( showProgress ) PlaybackManager.getInstance().resume();
        state.loadingDisabled = false;
        switch( mode ){
            case 0:

                callback.onReset();
                // This stamp does not depend on the if/else below, which always stamps exactly one
                // of lastBannerTime or lastLoadTime.
                if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    state.lastNativeTime = System.currentTimeMillis();
                }

                // An action that matches neither of these two constants counts as a banner load. A
                // match on either one stamps lastLoadTime instead.
                if (!action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        && !action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    state.lastBannerTime = System.currentTimeMillis();
                } else {
                    state.lastLoadTime = System.currentTimeMillis();
                }

                // The interstitial reload is requested only after the callback has run and the
                // timestamps are set.
                state.loadInterstitial(action);
                return;

            case 1:
                // Mode 1 only forwards the event and stamps lastLoadTime. Unlike the other two
                // branches, it requests no reload.
                callback.onReset();
                state.lastLoadTime = System.currentTimeMillis();
                return;

            default:

                // Rewarded path: lastRewardTime is stamped before forwarding, and then the next
                // rewarded ad is requested.
                Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                state.lastRewardTime = System.currentTimeMillis();
                callback.onReset();
                state.loadRewardedAd(action);
                return;
        }
    }

    @Override
    public final void onValue(Object param)
    {
        AdManager state = this.state;
        String action = this.action;

        switch( mode ){

            case 0:
                // Drops the reward loader before reloading. In this branch and the default one the
                // value is not forwarded to callback.
                state.rewardLoader = null;
                state.loadInterstitial(action);
                // The flag is cleared after the reload call, so loadInterstitial runs while the
                // flag still holds its earlier value. The default branch uses the same order with
                // loadRewardedAd.
                state.loadingDisabled = false;
                AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;

            case 1:
                state.loadingDisabled = false;
                // Only mode 1 passes the value on to the wrapped callback.
                callback.onValue(param);
                break;

            default:
                state.loadRewardedAd(action);
                state.loadingDisabled = false;
                AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;

        }
    }

    @Override
    public final void onStarted()
    {
        int mode = this.mode;
        String action = this.action;
        // Only modes 1 and 2 react to a start. Mode 0 and any other value return silently, even
        // though values such as 3 take the default branch in the other handlers.
        switch (mode) {
            case 1:
            {
                // string switch on the action, compiled to hash code plus equals
                byte index = -1;
                switch( action.hashCode() ){

                    case -161635573:
                        if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) index = 0;
                        break;
                    case -1496876595:
                        if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) index = 1;
                        break;
                }

                // index stays -1 when the action matches neither constant, and then nothing is
                // logged.
                switch( index ) {
                    case 0:
                        AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 1:
                        AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                }

                return;
            }

            case 2:
            {
                // Checks the same two hash codes as the default branch of onFinished, so start and
                // finish events line up for these actions.
                byte index = -1;
                switch( action.hashCode() ){

                    case -211825642:
                        if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) index = 0;
                        break;
                    case 1687235465:
                        if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) index = 1;
                        break;
                }

                switch( index ) {

                    case 0:
                        AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 1:
                        AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                }

                return;
            }

            default:
                return;
        }
    }

    @Override
    public final void onFinished() {

        FontCallback callback = this.callback;
        AdManager state = this.state;
        String action = this.action;

        switch (this.mode) {
            case 0:

                Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // Resets the stored count to zero for one particular action only. commit
                    // writes synchronously on the calling thread.
                    AppPrefs.prefs().edit().putInt(AppPrefs.countKey, 0).commit();
                }

                // Disables loading and drops the reward loader before the callback runs, so the
                // callback already sees the cleared state.
                state.loadingDisabled = true;
                state.rewardLoader = null;

                // The only null check on callback in this class.
                if (callback != null) {
                    callback.onFinished();
                }

                // Logged after forwarding, so an exception thrown by the callback skips this
                // event.
                AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;

            case 1:
            {
                Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Logs a per-action event before forwarding. The block after loadNativeAd repeats
                // the same match, so a matching action logs two events per finish.
                byte index = -1;
                switch (action.hashCode()) {

                    case -161635573:
                        if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) index = 0;
                        break;
                    case -1496876595:
                        if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) index = 1;
                        break;
                }

                switch( index ) {

                    case 0:
                        AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;

                    case 1:
                        AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                }

                // Disables loading, forwards the event, then requests the next native ad, in that
                // order.
                state.loadingDisabled = true;
                callback.onFinished();
                state.loadNativeAd(action);

                // Second match on the same two hash codes, run after loadNativeAd returns.
                byte program = -1;
                switch (action.hashCode()) {
                    case -161635573:
                        if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) program = 0;
                        break;
                    case -1496876595:
                        if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) program = 1;
                        break;
                }

                switch( program ){

                    case 0:
                        AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;

                    case 1:
                        AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                }

                return;
            }

            default:
            {
                // Two separate constants select one of two log messages. Any other action logs
                // nothing here.
                if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                } else if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                byte index = -1;
                switch( action.hashCode() ){
                    case -211825642:
                        if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) index = 0;
                        break;
                    case 1687235465:
                        if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) index = 1;
                        break;
                }

                switch( index ){

                    case 0:
                        AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;

                    case 1:
                        AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                }

                // Loading is disabled and the event forwarded only after the per-action events are
                // logged. One more event is then logged for every action.
                state.loadingDisabled = true;
                callback.onFinished();
                AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
    }
}
