/*
 * Opens the full home and finds the "New albums" section. The test taps that section's first
 * album, then checks the album page's title, its song count and both play buttons through
 * PlaybackManager.
 */
package app.ui.subalbum;

import static app.music.ui.Screens.loadedHome;
import static app.music.ui.Screens.openFullHome;
import static app.music.ui.Screens.tapOnHome;
import static app.music.ui.Screens.waitUntil;
import static org.junit.Assert.assertEquals;

import com.uband.mp3.and.R;

import java.util.HashSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.model.Content;
import app.model.Movie;
import app.music.ui.Screens;
import app.musicmenu.PlaybackManager;
import huam.hero.offline.roplix.ui.UserActivity;
import ui.home.HomeFragment;

/** An album opened from the home lists its songs, plays them all in order or shuffled. */
@RunWith(RobolectricTestRunner.class)
public class SubAlbumFragmentTest {
    /**
     * Kept so close() can tear down the activity the test opens.
     */
    private ActivityController<UserActivity> controller;

    @After
    public void close() {
        Screens.close(controller);
    }

    @Test
    public void anAlbumFromTheHomeListsItsSongsAndPlaysThemAllOrShuffled() throws Exception {
        controller = openFullHome();
        UserActivity activity = controller.get();
        HomeFragment home = loadedHome(activity);
        // Counts up from the first home section until one whose link is "New albums". If there is
        // none, get() throws and the test fails.
        int albums = 0;
        while (!"New albums".equals(((Movie) home.adapter.items.get(albums)).link)) {
            albums++;
        }
        Content first = ((Movie) home.adapter.items.get(albums)).items.get(0);
        SubAlbumFragment page = (SubAlbumFragment) tapOnHome(activity, albums, first.title);
        // The album is expected to load eight songs; waiting for them keeps the song list from
        // being read before it fills.
        waitUntil(() -> page.songLoader.items.size() == 8);
        assertEquals(first.title, page.binding.playlistTitle.getText().toString());

        page.requireView().findViewById(R.id.play_all).performClick();
        assertEquals(page.songLoader.items, PlaybackManager.getInstance().playlist);
        assertEquals(page.songLoader.items.get(0), PlaybackManager.getInstance().currentSong);

        page.requireView().findViewById(R.id.player_random).performClick();
        // Shuffle may reorder the songs, so only the set of songs is compared with the album's.
        assertEquals(new HashSet<>(page.songLoader.items), new HashSet<>(PlaybackManager.getInstance().playlist));
    }
}
