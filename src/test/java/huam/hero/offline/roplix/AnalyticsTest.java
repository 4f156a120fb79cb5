package huam.hero.offline.roplix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.ads3.AdManager;
import app.core.AppPrefs;
import app.music.util.AnalyticsUtils;
import app.music.ui.Screens;
import app.net.HttpClient;
import app.store.PersistentKeyCache;
import catalogue.CatalogueServer;
import standin.AdFill;
import standin.ConfigBackend;

/** An ad's revenue is logged to Firebase, Facebook and Adjust, and queued for the backend, which takes it. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private final String baseUrl = HttpClient.baseUrl;

    @After
    public void reset() {
        AdFill.FILL = null;
        AdManager.instance = null;
        FacebookSdk.setIsDebugEnabled(false);
        FacebookSdk.removeLoggingBehavior(LoggingBehavior.APP_EVENTS);
        HttpClient.baseUrl = baseUrl;
    }

    /**
     * Whether Adjust tracked, after its first {@code from} revenues, the revenue of an ad of this network in this
     * slot, and its record waits in the backend queue or reached the backend: the last steps of logging an ad's
     * revenue, after Firebase's and Facebook's.
     */
    public static boolean revenueLogged(int from, String network, String slot) {
        List<AdjustAdRevenue> revenues = Adjust.trackedAdRevenues.subList(from, Adjust.trackedAdRevenues.size());
        List<Object> records = new ArrayList<>(PersistentKeyCache.getInstance().entries);
        records.addAll(ConfigBackend.events);
        return revenues.stream().anyMatch(r -> network.equals(r.adRevenueNetwork) && slot.equals(r.adRevenueUnit))
                && records.stream().anyMatch(record -> ((String) record).contains("\"network\":\"" + network + "\"")
                        && ((String) record).contains("\"format\":\"" + slot + "\""));
    }

    @Test
    public void splashAdRevenueIsLoggedEverywhereAndPostedToTheBackend() throws Exception {
        // nothing takes the queue until the backend is started below, not even the queue's own timer
        HttpClient.baseUrl = Screens.nowhere();
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        int firebaseEvents = firebase.events.size();
        int adRevenues = Adjust.trackedAdRevenues.size();

        AdFill.FILL = AdFill.ADMOB;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.started);

        assertEquals(adRevenues + 1, Adjust.trackedAdRevenues.size());
        AdjustAdRevenue revenue = Adjust.trackedAdRevenues.get(adRevenues);
        assertEquals(AdFill.REVENUE, revenue.revenue, 1e-9);
        assertEquals("USD", revenue.currency);
        assertEquals(AdFill.REVENUE, AppPrefs.getRate(), 1e-6);
        assertTrue(firebase.events.size() > firebaseEvents);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("fb_mobile_purchase")));

        String record = null;
        for (Object entry : PersistentKeyCache.getInstance().entries) {
            if (((String) entry).contains("\"value_micros\":" + (long) (AdFill.REVENUE * 1_000_000))) {
                record = (String) entry;
            }
        }
        assertTrue(record != null);
        HttpClient.baseUrl = CatalogueServer.start();
        PersistentKeyCache.getInstance().flush();
        String posted = record;
        Screens.waitUntil(() -> !PersistentKeyCache.getInstance().entries.contains(posted));
        assertTrue(ConfigBackend.events.contains(record));
        assertFalse(PersistentKeyCache.getInstance().entries.contains(record));
    }

    @Test
    public void theSizeOfAnMpegAudioFrameComesFromItsHeadersBitrate() {
        // MPEG-1 Layer III, 128 kbit/s, 44.1 kHz, no padding; then MPEG-1 Layer I, 32 kbit/s, 32 kHz, padded
        assertEquals(417, AnalyticsUtils.getFrameSize(0xFFFB9064));
        assertEquals(52, AnalyticsUtils.getFrameSize(0xFFFF1A00));
    }
}
