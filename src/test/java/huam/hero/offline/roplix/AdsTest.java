/*
 * Checks the app's ads through Robolectric. Each test sets AdFill.FILL to choose which network
 * fills, may activate remote-config values for the ad config, cap and cooldown, builds an activity
 * and drives AdManager. AppPrefs.getVersion() is expected to rise by one for each ad shown, and
 * Outcome counts the after-action callback's closes and skips. actionSlot writes a one-unit ad
 * config for the after-action slot, and activate installs it. reset clears FILL, the AdManager
 * singleton and the config after each test, and the revenue checks reuse
 * AnalyticsTest.revenueLogged.
 */
package huam.hero.offline.roplix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import com.adjust.sdk.Adjust;
import com.anythink.banner.api.ATBannerView;
import com.facebook.ads.ConfigHolder;
import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;
import com.grack.nanojson.JsonWriter;
import com.uband.mp3.and.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.ads3.AdManager;
import app.ads3.WaterfallAdManager;
import app.core.AppPrefs;
import app.drawable.FontCallback;
import huam.hero.offline.roplix.ui.UserActivity;
import huam.hero.offline.roplix.xiveri.XixiVerifyActivity;
import remote.ConfigClient;
import standin.AdFill;

/** The ad placements, the waterfall over AdMob, MAX and TopOn, and the rules that hold ads back. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Runs the tasks queued on the main looper, so ad loads, shows and closes have finished before
     * the assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Makes the given remote-config values the active ones, as a fetch and activate would. */
    private static void activate(Map<String, String> values) {
        ((ConfigClient) ConfigHolder.remoteConfig().ภ).activated = values;
        ConfigHolder.remoteConfig().onConfigActivated();
    }

    /**
     * Clears the fill, the AdManager singleton and the active config, so the next test's
     * AdManager.getInstance() holds none of this test's loaders or times.
     */
    @After
    public void reset() {
        AdFill.FILL = null;
        AdManager.instance = null;
        activate(Collections.emptyMap());
    }

    /**
     * With MAX filling, the splash shows its ad, then finishes and starts XixiVerifyActivity. The
     * one ad shown raises AppPrefs.getVersion() to 1.
     */
    @Test
    public void splashShowsTheFirstAdThatFillsAndGoesOnWhenItIsClosed() {
        AdFill.FILL = AdFill.MAX;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        assertTrue(splash.started);
        assertTrue(splash.isFinishing());
        assertEquals(XixiVerifyActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, AppPrefs.getVersion());
    }

    /**
     * Only TopOn fills, so the banner container is expected to hold a TopOn ATBannerView.
     */
    @Test
    public void bannerFallsBackToTheLastNetworkWhenTheOthersHaveNoFill() {
        AdFill.FILL = AdFill.TOPON;
        UserActivity home = Robolectric.buildActivity(UserActivity.class).setup().get();
        idle();
        FrameLayout banner = home.findViewById(R.id.banner_ad_view_container);
        assertTrue(banner.getChildAt(0) instanceof ATBannerView);
    }

    /**
     * No ad is counted on first launch. Stopping and then restarting the activity acts as a return
     * to the foreground, after which one shown ad is expected.
     */
    @Test
    public void comingBackToTheForegroundShowsTheAppOpenAd() {
        AdFill.FILL = AdFill.ADMOB;
        ActivityController<UserActivity> home = Robolectric.buildActivity(UserActivity.class).setup();
        idle();
        assertEquals(0, AppPrefs.getVersion());
        home.pause().stop();
        home.start().resume();
        idle();
        assertEquals(1, AppPrefs.getVersion());
    }

    /** Counts what the after-action callback hears: shown-and-closed, or go on without an ad. */
    private static final class Outcome extends FontCallback {
        /**
         * Raised by onReset, the callback for an ad that was shown and closed.
         */
        int closed;
        /**
         * Raised by onValue, the callback for a caller that goes on without an ad.
         */
        int skipped;

        @Override
        public void onReset() {
            closed++;
        }

        @Override
        public void onValue(Object o) {
            skipped++;
        }
    }

    /** An ad config whose after-action slot holds one unit of this network and format. */
    private static String actionSlot(String network, String format) {
        JsonObject unit = new JsonObject();
        unit.put(WaterfallAdManager.UNIT_NETWORK, network);
        unit.put(WaterfallAdManager.UNIT_INDEX, 0);
        unit.put(WaterfallAdManager.UNIT_FORMAT, format);
        unit.put(WaterfallAdManager.UNIT_ID, "action-" + format);
        JsonArray units = new JsonArray();
        units.add(unit);
        JsonObject adConfig = new JsonObject();
        // The units go under the after-action slot key alone, so no other slot has units in this
        // config.
        adConfig.put(WaterfallAdManager.SLOT_ACTION, units);
        return JsonWriter.string(adConfig);
    }

    /**
     * Uses a cap of 2 and a cooldown of 30. The first show closes, and a second one right away is
     * skipped. After lastLoadTime moves back 31,000 ms, so 31 s have passed, a show closes again.
     * Once two ads have been shown, the next is skipped even after another 31 s.
     */
    @Test
    public void afterActionAdsWaitOutTheCooldownAndStopAtTheCap() {
        Map<String, String> values = new HashMap<>();
        values.put(ConfigHolder.KEY_AD_CAP, "2");
        values.put(ConfigHolder.KEY_ACTION_COOLDOWN, "30");
        // the after-action slot shows an AdMob rewarded ad: the reward reaches the waterfall before the ad closes
        values.put(ConfigHolder.KEY_AD_CONFIG, actionSlot(WaterfallAdManager.GOOGLE_TYPE, WaterfallAdManager.FORMAT_REWARDED));
        activate(values);
        AdFill.FILL = AdFill.ADMOB;
        Robolectric.buildActivity(UserActivity.class).setup();
        AdManager ads = AdManager.getInstance();
        String placement = "after-action";
        // Loads the after-action slot's one unit; the idle below lets the load finish before the
        // first show.
        ads.loadNativeAd(placement);
        idle();

        Outcome first = new Outcome();
        ads.showAd(placement, first);
        idle();
        assertEquals(1, first.closed);
        assertEquals(1, AppPrefs.getVersion());

        Outcome tooSoon = new Outcome();
        ads.showAd(placement, tooSoon);
        idle();
        assertEquals(1, tooSoon.skipped);
        assertEquals(0, tooSoon.closed);

        ads.lastLoadTime -= 31_000L;  // the cooldown has passed
        Outcome second = new Outcome();
        ads.showAd(placement, second);
        idle();
        assertEquals(1, second.closed);
        assertEquals(2, AppPrefs.getVersion());

        // Moves past the cooldown again, so the skip that follows can only come from the cap of 2.
        ads.lastLoadTime -= 31_000L;
        Outcome pastTheCap = new Outcome();
        ads.showAd(placement, pastTheCap);
        idle();
        assertEquals(1, pastTheCap.skipped);
        assertEquals(2, AppPrefs.getVersion());
    }

    @Test
    public void afterActionRewardedInterstitialShowsAndLogsItsRevenue() {
        assertActionAdShownAndRevenueLogged(WaterfallAdManager.GOOGLE_TYPE, AdFill.ADMOB,
                WaterfallAdManager.FORMAT_REWARDED_INTERSTITIAL, "AdMob Network");
    }

    @Test
    public void afterActionTopOnRewardedVideoLogsItsRevenueUnderTheNetworkName() {
        assertActionAdShownAndRevenueLogged(WaterfallAdManager.TOPON_TYPE, AdFill.TOPON, WaterfallAdManager.FORMAT_REWARDED, "TopOn");
    }

    @Test
    public void afterActionTopOnInterstitialLogsItsRevenueUnderTheNetworkName() {
        assertActionAdShownAndRevenueLogged(WaterfallAdManager.TOPON_TYPE, AdFill.TOPON, WaterfallAdManager.FORMAT_INTERSTITIAL, "TopOn");
    }

    /** The after-action slot holds one unit of this network and format, which fills, shows, closes and logs its revenue. */
    private static void assertActionAdShownAndRevenueLogged(String network, String fill, String format, String loggedNetwork) {
        activate(Collections.singletonMap(ConfigHolder.KEY_AD_CONFIG, actionSlot(network, format)));
        AdFill.FILL = fill;
        Robolectric.buildActivity(UserActivity.class).setup();
        // Notes how many revenues Adjust already holds, so revenueLogged looks only at those
        // tracked after this show.
        int revenues = Adjust.trackedAdRevenues.size();
        AdManager ads = AdManager.getInstance();
        ads.loadNativeAd("after-action");
        idle();
        Outcome outcome = new Outcome();
        ads.showAd("after-action", outcome);
        idle();
        assertEquals(1, outcome.closed);
        assertTrue(AnalyticsTest.revenueLogged(revenues, loggedNetwork, WaterfallAdManager.SLOT_ACTION));
    }

    /**
     * A MAX rewarded ad destroyed after loading is not ready when shown. The caller gets the go-on
     * callback, never a close.
     */
    @Test
    public void aMaxRewardedAdNoLongerReadyLetsTheCallerGoOn() {
        activate(Collections.singletonMap(ConfigHolder.KEY_AD_CONFIG,
                actionSlot(WaterfallAdManager.MAX_TYPE, WaterfallAdManager.FORMAT_REWARDED)));
        AdFill.FILL = AdFill.MAX;
        Robolectric.buildActivity(UserActivity.class).setup();
        AdManager ads = AdManager.getInstance();
        ads.loadNativeAd("after-action");
        idle();
        assertTrue(ads.nativeLoader.loaded);

        ads.nativeLoader.getMaxAds().rewardedAd.destroy();  // the loaded ad is no longer ready
        Outcome outcome = new Outcome();
        ads.showAd("after-action", outcome);
        idle();
        assertEquals(1, outcome.skipped);
        assertEquals(0, outcome.closed);
    }

    /**
     * An interstitial whose load time is moved back 51 minutes counts as expired. It is not shown
     * and no ad is counted, and a new loader replaces the old one and loads a fresh ad.
     */
    @Test
    public void anAdLoadedTooLongAgoIsNotShownButLoadedAgain() {
        AdFill.FILL = AdFill.ADMOB;
        Robolectric.buildActivity(UserActivity.class).setup();
        AdManager ads = AdManager.getInstance();
        ads.loadInterstitial("interstitial");
        idle();
        WaterfallAdManager stale = ads.interstitialLoader;
        assertTrue(stale.loaded);

        stale.setLoadedTime(stale.getLoadedTime() - 51 * 60_000L);  // loaded 51 minutes ago
        Outcome outcome = new Outcome();
        ads.showInterstitial("interstitial", outcome);
        idle();
        assertEquals(0, outcome.closed);
        assertEquals(0, AppPrefs.getVersion());
        // assertNotSame checks that the loader object itself was replaced, not just reloaded.
        assertNotSame(stale, ads.interstitialLoader);
        assertTrue(ads.interstitialLoader.loaded);
        assertFalse(ads.interstitialLoader.isLoadedExpired());
    }
}
