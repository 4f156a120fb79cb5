/*
 * Robolectric tests that fill each Library source before opening the tab, then walk its entries
 * and compare the titles each playlist screen lists. Back presses return to the tab between
 * entries.
 */
package app.playlist;

import static app.music.ui.Screens.idle;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.uband.mp3.and.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.Content;
import app.musicmenu.PlaybackManager;
import data.records.ParcelData;

/** The Library tab opens the local, downloaded, liked and user playlist screens, each listing its songs. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistScreenTest extends LibraryScreenTest {

    @Test
    public void libraryOpensEachLocalPlaylistWithItsSongs() throws Exception {
        // One song per source: a finished download, an offline song that the liked list shows, and
        // a user playlist holding a third song.
        download("d1", "Downloaded song");
        library().saveOfflineSong(new Content("s1", "Liked song", "Singer", null, null));
        roadTrip(new Content("s2", "Playlist song", "Singer", null, null));
        openLibrary();

        click(R.id.library_local);
        assertEquals(asList("Song 11", "Song 12"), songs());
        activity.onBackPressed();
        click(R.id.library_offline);
        assertEquals(asList("Downloaded song"), songs());
        activity.onBackPressed();
        click(R.id.library_liked);
        assertEquals(asList("Liked song"), songs());
        activity.onBackPressed();
        // Idling after the last back press lets the tab settle before its first playlist row is
        // tapped.
        idle();
        openFirstPlaylist();
        assertEquals("Road trip", ((TextView) activity.findViewById(R.id.playlist_title)).getText().toString());
        assertEquals(asList("Playlist song"), songs());
    }

    @Test
    public void shuffleOnAnEmptyPlaylistPlaysNothing() throws Exception {
        ParcelData empty = new ParcelData();
        empty.sourceName = "Empty";
        empty.width = 2;
        library().updatePlaylist(empty);
        openLibrary();
        openFirstPlaylist();
        // Shuffle on a playlist with no songs must leave the player's queue empty instead of
        // starting playback.
        click(R.id.player_random);
        assertTrue(PlaybackManager.getInstance().playlist.isEmpty());
    }
}
