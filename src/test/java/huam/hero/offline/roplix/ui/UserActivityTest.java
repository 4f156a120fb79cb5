/*
 * Opens UserActivity through Screens.openFullHome and closes its controller after each test.
 * assertShown checks the three tab pages, home, library and settings, requiring the given one to
 * be visible and the others hidden. The tests cover tab switching and tab selection, a recreated
 * activity, the search intent that opens a page hiding the tabs and banner, and a song tap that
 * fills the queue, opens the player and leaves the play bar able to reopen it.
 */
package huam.hero.offline.roplix.ui;

import static app.music.ui.Screens.click;
import static app.music.ui.Screens.loadedHome;
import static app.music.ui.Screens.openFullHome;
import static app.music.ui.Screens.page;
import static app.music.ui.Screens.shown;
import static app.music.ui.Screens.tapOnHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.uband.mp3.and.R;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.model.Movie;
import app.music.ui.Screens;
import app.musicmenu.PlaybackManager;
import app.player.ui.PlayControlFragment;
import app.search.SearchFragment;
import app.song.AdContainerHolder;
import settings.SettingsFragment;
import ui.home.HomeFragment;

/** The full home's tabs, its play bar and banner slot, and the extra that opens search over them. */
@RunWith(RobolectricTestRunner.class)
public class UserActivityTest {
    private ActivityController<UserActivity> controller;

    @After
    public void close() {
        // openFullHome stores the controller, so every test has one to close here.
        Screens.close(controller);
    }

    private UserActivity open(Intent intent) throws Exception {
        controller = openFullHome(intent);
        return controller.get();
    }

    private static void assertShown(UserActivity activity, Class<?> shown) {
        for (Class<? extends Fragment> type : List.of(HomeFragment.class, AdContainerHolder.class, SettingsFragment.class)) {
            // The simple class name labels the failure. A class outside the list would expect all
            // three pages hidden.
            assertEquals(type.getSimpleName(), type == shown, !page(activity, type).isHidden());
        }
    }

    @Test
    public void tabsShowTheirPageAndMarkTheTab() throws Exception {
        UserActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), UserActivity.class));
        assertShown(activity, HomeFragment.class);
        click(activity, R.id.ic_home_library);
        assertShown(activity, AdContainerHolder.class);
        // The tab's selected state must follow the shown page.
        assertTrue(activity.findViewById(R.id.ic_home_library).isSelected());
        assertFalse(activity.findViewById(R.id.ic_home_home).isSelected());
        click(activity, R.id.ic_home_setting);
        assertShown(activity, SettingsFragment.class);
        click(activity, R.id.ic_home_home);
        assertShown(activity, HomeFragment.class);
    }

    @Test
    public void aRecreatedHomeKeepsOneOfEachTabPage() throws Exception {
        open(new Intent(RuntimeEnvironment.getApplication(), UserActivity.class));
        // After recreation, the library tab must still show its page and hide the other two.
        controller.recreate();
        UserActivity activity = controller.get();
        click(activity, R.id.ic_home_library);
        assertShown(activity, AdContainerHolder.class);
    }

    @Test
    public void theSearchExtraOpensSearchOverTheTabsAndBanner() throws Exception {
        UserActivity activity = open(Screens.searchIntent());
        // Idling lets the fragment transaction for search run before the shown page is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof SearchFragment);
        // a page over the tabs hides them and the banner slot, going back shows them again
        assertEquals(View.GONE, activity.findViewById(R.id.nav_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.banner_ad_view_container).getVisibility());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nav_view).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_ad_view_container).getVisibility());
    }

    @Test
    public void aPlayedSongShowsOnThePlayBarWhichOpensThePlayer() throws Exception {
        UserActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), UserActivity.class));
        HomeFragment fragment = loadedHome(activity);
        // the feed's song grid
        int songs = -1;
        // Finds the first section of SONG kind. If there is none, songs stays -1 and the get below
        // throws.
        for (int i = 0; i < fragment.adapter.items.size(); i++) {
            if (((Movie) fragment.adapter.items.get(i)).kind == app.model.ItemType.SONG) {
                songs = i;
                break;
            }
        }
        Movie section = (Movie) fragment.adapter.items.get(songs);
        tapOnHome(activity, songs, section.items.get(0).title);
        // Tapping a song queues its whole section in order at the head of the playlist.
        assertEquals(section.items, PlaybackManager.getInstance().playlist.subList(0, section.items.size()));
        assertTrue(shown(activity) instanceof PlayControlFragment);
        // Leaving the player returns to the tabs, where the play bar shows the current song.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = activity.findViewById(R.id.play_bar_title);
        assertEquals(PlaybackManager.getInstance().currentSong.title, title.getText().toString());
        click(activity, R.id.play_bar);
        assertTrue(shown(activity) instanceof PlayControlFragment);
    }
}
