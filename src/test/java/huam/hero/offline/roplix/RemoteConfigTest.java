/*
 * Checks that the splash fetches the remote config from the local catalogue server and activates
 * it, and that ConfigHolder.remoteConfig() then reads the activated values. Each test first points
 * HttpClient.baseUrl at the server and sets the client's recorded last fetch time to 0. Tests then
 * seed ConfigBackend.values and wait for the asynchronous fetch. The served values, the client's
 * activated map and the base URL are static state shared across tests, so reset empties and
 * restores all of them after each test.
 */
package huam.hero.offline.roplix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.ads.ConfigHolder;
import com.google.android.gms.tasks.Task;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.music.ui.Screens;
import app.net.HttpClient;
import catalogue.CatalogueServer;
import huam.hero.offline.roplix.ui.UserActivity;
import huam.hero.offline.roplix.xiveri.XixiVerifyActivity;
import remote.ConfigClient;
import standin.ConfigBackend;

/** The splash fetches the remote config from the config address and activates it; the app reads it. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private final String baseUrl = HttpClient.baseUrl;

    private static ConfigClient client() {
        // Casts the remote config's ภ field to ConfigClient so tests can reach its fetch handler
        // and activated map and overwrite them directly.
        return (ConfigClient) ConfigHolder.remoteConfig().ภ;
    }

    @Before
    public void pointAtTheCatalogue() throws Exception {
        // CatalogueServer.start() answers the address that the config fetch and the other HTTP
        // calls then go to.
        HttpClient.baseUrl = CatalogueServer.start();
        // Clears the recorded last fetch time so each test starts with no earlier fetch on record.
        client().fetchHandler.metadata.setLastFetchTime(0L);
    }

    @After
    public void reset() {
        ConfigBackend.values.clear();
        // Empties the active values and then notifies the holder, so later tests read defaults
        // rather than this test's served values.
        client().activated = Collections.emptyMap();
        client().fetchHandler.metadata.setLastFetchTime(0L);
        ConfigHolder.remoteConfig().onConfigActivated();
        HttpClient.baseUrl = baseUrl;
    }

    @Test
    public void splashActivatesTheServedValuesAndTheNextLaunchFollowsThem() throws Exception {
        // These become the values the catalogue serves for the next fetch: a 1500 ms splash delay,
        // a launch gate of 1 and two blocked songs.
        ConfigBackend.values.put(ConfigHolder.KEY_SPLASH_DELAY, "1500");
        ConfigBackend.values.put(ConfigHolder.KEY_VERIFY_LAUNCHES, "1");
        ConfigBackend.values.put(ConfigHolder.KEY_BLOCKED_SONGS, "song-1,song-2");

        // The first splash triggers the fetch, which completes asynchronously, so the test polls
        // until the activated gate reads 1.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Screens.waitUntil(() -> ConfigHolder.remoteConfig().verifyLaunches() == 1);
        assertEquals(1, ConfigHolder.remoteConfig().verifyLaunches());
        // The comma-separated "song-1,song-2" is read back as the two-element set {song-1,
        // song-2}.
        assertEquals(new HashSet<>(Arrays.asList("song-1", "song-2")), ConfigHolder.remoteConfig().blockedSongs());

        // A second splash reads the splash delay activated by the first launch.
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(1500L, second.splashDelay);
        // Idling 2500 ms passes the 1500 ms delay. With the gate at 1, this second launch routes
        // to the full home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(UserActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aServedGateThatIsNoNumberKeepsTheAppsDefault() throws Exception {
        // A value that Long parsing rejects.
        ConfigBackend.values.put(ConfigHolder.KEY_VERIFY_LAUNCHES, "many");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Polls up to 100 times, about 5 s, until the bad value is in the activated map, so the
        // check below runs after activation and not before the fetch.
        for (int i = 0; i < 100 && !client().activated.containsKey(ConfigHolder.KEY_VERIFY_LAUNCHES); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The unparsable served value falls back to the default that ConfigHolder.defaults() holds
        // for the same key.
        assertEquals(Long.parseLong(ConfigHolder.defaults().get(ConfigHolder.KEY_VERIFY_LAUNCHES)), ConfigHolder.remoteConfig().verifyLaunches());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(splash.splashDelay + 1000));
        // With the default gate, a first launch goes to the verify screen.
        assertEquals(XixiVerifyActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aConfigAddressThatAnswersNoJsonFailsTheFetchAndTheActiveValuesStay() throws Exception {
        ConfigBackend.values.put(ConfigHolder.KEY_BLOCKED_SONGS, "song-1");
        // A good first fetch activates {song-1}.
        assertTrue(fetchAndActivate());

        Screens.withPageAnswering("<html>busy</html>", () -> {
            // Cleared again because the successful fetch above recorded a fetch time.
            client().fetchHandler.metadata.setLastFetchTime(0L);
            assertFalse(fetchAndActivate());
        });
        // The failed fetch leaves the earlier activated set in place.
        assertEquals(Set.of("song-1"), ConfigHolder.remoteConfig().blockedSongs());
    }

    /** Fetches and activates as the splash does; answers whether it succeeded. */
    private static boolean fetchAndActivate() throws InterruptedException {
        // The task completes asynchronously. isSuccessful() is false when the fetch failed, for
        // example when the answer was not JSON.
        Task<Boolean> task = client().fetchAndActivate();
        Screens.waitUntil(task::isComplete);
        return task.isSuccessful();
    }
}
