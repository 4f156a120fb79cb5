/*
 * Tests XixiVerifyActivity, the cut-down home with a home page and a settings page. Teardown
 * destroys the activity, stops the shared player, empties its queue and clears the static
 * checkUserMode flag. That cleanup lets the next test start with no song, no playback and the
 * redirect check off. The tests cover tab switching, the play bar driving a queue restored from
 * preferences, the banner request, one page pair after recreation, and redirecting to the full
 * home once the stored open count passes the remote gate.
 */
package huam.hero.offline.roplix.xiveri;

import static app.music.ui.Screens.shown;
import static app.music.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.uband.mp3.and.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.ads.AdViewBinder;
import app.ads3.AdManager;
import app.ads3.WaterfallAdManager;
import app.core.AppPrefs;
import app.model.Content;
import app.music.ui.HomeFragment;
import app.music.ui.PlayControlFragment;
import app.music.ui.SettingsFragment;
import app.musicmenu.LocalSongs;
import app.musicmenu.PlaybackManager;
import huam.hero.offline.roplix.Xixi1App;
import huam.hero.offline.roplix.ui.UserActivity;

/** The cut-down home switches its tabs, drives playback from its play bar, asks for a banner and redirects by its rule. */
@RunWith(RobolectricTestRunner.class)
public class CutDownHomeTest {
    private ActivityController<XixiVerifyActivity> controller;

    @After
    public void reset() {
        // Every test assigns controller, so reset can always tear it down.
        controller.pause().stop().destroy();
        PlaybackManager player = PlaybackManager.getInstance();
        // togglePlayPause flips the state, so it is called only when playing to end paused.
        if (player.isPlaying) {
            player.togglePlayPause();
        }
        player.setQueue(0, new ArrayList<>());
        player.currentSong = null;
        Xixi1App.checkUserMode = false;
    }

    @Test
    public void tabsPlayBarAndBanner() throws Exception {
        List<Content> queue = LocalSongs.make(2, 1000);
        // The queue is stored as Gson JSON under queueKey, and the activity restores it. That is
        // why the play bar shows "Song 0" with nothing played.
        AppPrefs.prefs().edit().putString(AppPrefs.queueKey, new Gson().toJson(queue)).commit();
        controller = Robolectric.buildActivity(XixiVerifyActivity.class).setup();
        XixiVerifyActivity activity = controller.get();
        // The manager lists home first and settings second; the next line asserts both types.
        Fragment home = activity.getSupportFragmentManager().getFragments().get(0);
        Fragment settings = activity.getSupportFragmentManager().getFragments().get(1);
        assertTrue(home instanceof HomeFragment && settings instanceof SettingsFragment);

        View homeTab = activity.findViewById(R.id.ic_home_home);
        View settingsTab = activity.findViewById(R.id.ic_home_setting);
        settingsTab.performClick();
        // Hide and show run in a pending transaction, so it is executed before the visibility is
        // checked.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(home.isHidden() && !settings.isHidden() && settingsTab.isSelected() && !homeTab.isSelected());
        homeTab.performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(!home.isHidden() && settings.isHidden() && homeTab.isSelected());

        // the play bar shows the restored song; play/pause and next act on the queue
        assertEquals(View.VISIBLE, activity.findViewById(R.id.play_bar).getVisibility());
        TextView title = activity.findViewById(R.id.play_bar_title);
        assertEquals("Song 0", title.getText().toString());
        activity.findViewById(R.id.play_bar_play).performClick();
        // Playback starts asynchronously, so waitFor polls and answers whether it did.
        assertTrue(waitFor(() -> PlaybackManager.getInstance().isPlaying));
        activity.findViewById(R.id.play_bar_next).performClick();
        // contentEquals compares against the TextView's CharSequence without converting it.
        assertTrue(waitFor(() -> "Song 1".contentEquals(title.getText())));
        activity.findViewById(R.id.play_bar_play).performClick();
        // Pausing takes effect at once, so no wait is needed here.
        assertFalse(PlaybackManager.getInstance().isPlaying);

        activity.findViewById(R.id.play_bar).performClick();
        assertTrue(shown(activity) instanceof PlayControlFragment);
        // The player page hides the tab bar.
        assertEquals(View.GONE, activity.findViewById(R.id.nav_view).getVisibility());

        // the banner slot asks the ad manager; the stand-in SDKs fill nothing
        WaterfallAdManager banner = AdManager.getInstance().bannerLoader;
        // The banner loader's listener is an AdViewBinder that targets this activity.
        assertSame(activity, ((AdViewBinder) banner.getListener()).target);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // After five seconds of main-looper time the banner container still has no child views.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.banner_ad_view_container)).getChildCount());
    }

    @Test
    public void aRecreatedHomeSwitchesItsOnePairOfTabPages() {
        controller = Robolectric.buildActivity(XixiVerifyActivity.class).setup();
        controller.recreate();
        XixiVerifyActivity activity = controller.get();
        activity.findViewById(R.id.ic_home_setting).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            // Each fragment must be visible only when it is a SettingsFragment, so any other page
            // left unhidden after recreation fails this check.
            assertEquals(page.toString(), page instanceof SettingsFragment, !page.isHidden());
        }
    }

    @Test
    public void redirectsToTheFullHomeOncePastTheLaunchGate() {
        int gate = (int) com.facebook.ads.ConfigHolder.remoteConfig().verifyLaunches();
        // Turns on the check that can redirect this screen.
        Xixi1App.checkUserMode = true;
        // A count equal to the gate is not past it, so the screen stays.
        AppPrefs.prefs().edit().putInt(AppPrefs.openCountKey, gate).commit();
        controller = Robolectric.buildActivity(XixiVerifyActivity.class).setup();
        assertFalse(controller.get().isFinishing());
        controller.pause().stop().destroy();

        // One past the gate; for example, with a gate of 3, a count of 3 stays and 4 redirects.
        AppPrefs.prefs().edit().putInt(AppPrefs.openCountKey, gate + 1).commit();
        // Only create is run, because the activity finishes during onCreate and starts
        // UserActivity.
        controller = Robolectric.buildActivity(XixiVerifyActivity.class).create();
        assertTrue(controller.get().isFinishing());
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(UserActivity.class.getName(), next.getComponent().getClassName());
    }
}
