/*
 * Runs the splash under Robolectric, advances the main looper past its splashDelay plus a
 * one-second margin, and checks that it finished and which screen it started. It then builds that
 * screen from the started intent to show it opens. The tests cover the routing rule: a first
 * launch goes to the verify screen, while a verified user or a launch count past the remote gate
 * goes to UserActivity.
 */
package huam.hero.offline.roplix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.uband.mp3.and.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AppPrefs;
import huam.hero.offline.roplix.ui.UserActivity;
import huam.hero.offline.roplix.xiveri.XixiVerifyActivity;

/** The splash shows its progress, counts the launch and routes by its rule to a screen that opens. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static Intent runSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_progress).getVisibility());
        // The extra 1000 ms keeps the check from depending on the exact delay the splash chose.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(splash.splashDelay + 1000));
        // The splash must finish itself, so back does not return to it.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    private static void assertOpens(Intent next, Class<?> screen) {
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building the target from the exact intent the splash sent shows that the screen sets up
        // with whatever extras that intent carries.
        Robolectric.buildActivity(screen.asSubclass(android.app.Activity.class), next).setup();
    }

    @Test
    public void firstLaunchCountsAndGoesToTheVerifyScreen() {
        Intent next = runSplash();
        // The launch counter goes from its default 0 to 1 on this run.
        assertEquals(1, AppPrefs.prefs().getInt(AppPrefs.KEY_LAUNCH_COUNT, 0));
        assertOpens(next, XixiVerifyActivity.class);
    }

    @Test
    public void verifiedUserGoesToTheFullHome() {
        AppPrefs.prefs().edit().putBoolean(AppPrefs.KEY_VERIFIED, true).commit();
        assertOpens(runSplash(), UserActivity.class);
    }

    @Test
    public void launchCountPastTheRemoteValueGoesToTheFullHome() {
        int gate = (int) com.facebook.ads.ConfigHolder.remoteConfig().verifyLaunches();
        // Seeding gate-1 makes the next run count up to the gate, which still routes to verify;
        // the run after counts past it. For example, with a gate of 3, the stored 2 becomes 3
        // (verify), then 4 (full home).
        AppPrefs.prefs().edit().putInt(AppPrefs.KEY_LAUNCH_COUNT, gate - 1).commit();
        assertOpens(runSplash(), XixiVerifyActivity.class);
        assertOpens(runSplash(), UserActivity.class);
    }
}
