/*
 * Robolectric tests on the LibraryScreenTest base, whose database starts with the device songs
 * Song 11 and Song 12. Each test opens the Library tab and drives it through clicks that idle the
 * main looper after every step. Likes are checked through the favorite and like DAOs. Plays are
 * checked through the settings DAO's attempt count and the rows of the download DAO.
 */
package app.playlist;

import static app.music.ui.Screens.idle;
import static app.music.ui.Screens.shown;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;

import com.uband.mp3.and.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.model.Content;
import data.records.TimingRecord;

/** Songs are liked and unliked from the lists; plays are counted and often played songs become recent ones. */
@RunWith(RobolectricTestRunner.class)
public class LikesTest extends LibraryScreenTest {

    @Test
    public void aSongLikedInOneListShowsInTheLikedListUntilUnliked() throws Exception {
        openLibrary();
        click(R.id.library_liked);
        // With nothing liked, the Liked entry only shows a toast and opens no playlist screen.
        assertEquals(activity.getString(R.string.like_playlist_empty_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(shown(activity) instanceof PlaylistFragment);

        click(R.id.library_local);
        songRow("Song 11").findViewById(R.id.icon_liked).performClick();
        idle();
        // The id comes from the adapter's first item, taken to be the Song 11 row whose heart was
        // just tapped.
        String id = ((Content) ((PlaylistFragment) shown(activity)).listAdapter.items.get(0)).id;
        assertNotNull(library().database.favoriteDao().getFavorite(id));
        activity.onBackPressed();
        click(R.id.library_liked);
        assertEquals(asList("Song 11"), songs());

        songRow("Song 11").findViewById(R.id.icon_liked).performClick();
        idle();
        assertNull(library().database.likeDao().findById(id));
        assertEquals(0, library().database.likeDao().getAll().size());
    }

    @Test
    public void playsAreCountedAndASongPlayedAgainLaterBecomesRecent() throws Exception {
        roadTrip(new Content("s1", "Streamed song", "Singer", null, null));
        openLibrary();
        openFirstPlaylist();

        songRow("Streamed song").performClick();
        idle();
        assertEquals(1, library().database.getSettingsDao().findById("s1").attempt);
        // A first play is counted but does not yet put the song in the download DAO's list.
        assertNull(library().database.getDownloadDao().findById("s1"));

        activity.onBackPressed();
        idle();
        TimingRecord count = library().database.getSettingsDao().findById("s1");
        count.elapsedMs -= Duration.ofMinutes(2).toMillis();  // the first play was two minutes ago
        library().database.getSettingsDao().upsert(count);
        // With the count's time moved back, this second play both raises the count to 2 and
        // records the song under its label.
        songRow("Streamed song").performClick();
        idle();
        assertEquals(2, library().database.getSettingsDao().findById("s1").attempt);
        assertEquals("Streamed song", library().database.getDownloadDao().getAll().get(0).label);
    }
}
