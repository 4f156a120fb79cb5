/*
 * Robolectric tests that work user playlists through the Library tab's dialogs and screens, then
 * check both the lists shown and the playlist and song DAOs. Names are typed with Screens.enter,
 * and menus open from header_more or a song's more button. Rows are found by title with tap on a
 * laid-out list. Any other playlist a test needs is stored through the library before the tab
 * opens, so the tab lists it from the start.
 */
package app.playlist;

import static app.music.ui.Screens.enter;
import static app.music.ui.Screens.idle;
import static app.music.ui.Screens.laidOut;
import static app.music.ui.Screens.shown;
import static app.music.ui.Screens.tap;
import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.uband.mp3.and.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.model.Content;
import data.records.ParcelData;

/** A playlist is created, filled from another list, renamed and deleted from its screens. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistsTest extends LibraryScreenTest {

    /**
     * Names of the playlists that the Library tab lists, read from each row's playlist_name view.
     */
    private List<String> libraryPlaylists() {
        return titles(activity.findViewById(R.id.library_playlists), R.id.playlist_name);
    }

    @Test
    public void createAPlaylistAndAddSongsFromTheLocalOnes() throws Exception {
        openLibrary();
        click(R.id.library_create);
        enter("Road trip");
        idle();
        assertEquals(asList("Road trip"), libraryPlaylists());
        ParcelData playlist = library().database.playlistDao().findByName("Road trip");
        // A playlist made from the dialog is stored with width 2, the value the base's roadTrip
        // helper also gives user playlists.
        assertEquals(2, playlist.width);

        // An empty playlist offers its Add button, a filled one its add-songs row
        openFirstPlaylist();
        assertTrue(activity.findViewById(R.id.btn_add).isShown());
        click(R.id.btn_add);
        RecyclerView sources = activity.findViewById(R.id.playlist_recyclerview);
        // The playlist being filled is not offered as its own source, so only the device songs are
        // listed.
        assertEquals(asList(activity.getString(R.string.local_songs)), titles(sources, R.id.playlist_name));
        rows(sources).get(0).performClick();
        idle();
        RecyclerView candidates = (RecyclerView) ((app.shared.Holder) ((AddSongsFragment) shown(activity)).binding.Ꮻ).second;
        assertEquals(asList("Song 11", "Song 12"), titles(candidates, R.id.audios_title));
        // Only the second candidate, Song 12, is marked for adding; header_done then saves that
        // choice.
        rows(candidates).get(1).findViewById(R.id.audio_add).performClick();
        idle();
        click(R.id.header_done);
        assertEquals(asList("Song 12"), songs());
        assertEquals(1, library().database.songDao().findByPlaylistId(playlist.id).size());
        // The playlist's height follows its song count and reads 1 after one song is added.
        assertEquals(1, library().database.playlistDao().findById(playlist.id).height);
        // Once the playlist holds a song, the list shows an add-songs row in place of the Add
        // button.
        tap(laidOut(activity.findViewById(R.id.recyclerview)), activity.getString(R.string.playlist_add_songs_title));
        assertTrue(shown(activity) instanceof PlaylistAddSongsFragment);
        activity.onBackPressed();
        idle();

        // Adding the same song again through its menu says that the playlist holds it already
        songRow("Song 12").findViewById(R.id.audio_more).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.add_to_playlist_layout).performClick();
        idle();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Road trip");
        idle();
        assertEquals(activity.getString(R.string.song_already_exist), ShadowToast.getTextOfLatestToast());
        assertEquals(1, library().database.songDao().findByPlaylistId(playlist.id).size());
    }

    @Test
    public void aSourceRowReboundFromTheLastPlaceLosesItsBottomMargin() throws Exception {
        roadTrip(new Content("s1", "Song", "Singer", null, null));
        openLibrary();
        click(R.id.library_create);
        enter("Party");
        idle();
        tap(laidOut(activity.findViewById(R.id.library_playlists)), "Party");
        idle();
        click(R.id.btn_add);
        RecyclerView sources = activity.findViewById(R.id.playlist_recyclerview);
        // The Party screen offers two sources: the device songs and Road trip.
        assertEquals(2, rows(sources).size());
        RecyclerView.ViewHolder last = sources.findViewHolderForAdapterPosition(1);
        // Binding the holder that sat last to position 0 must clear its bottom margin. The margin
        // therefore has to be set on every bind, not left over from the earlier position.
        sources.getAdapter().onBindViewHolder(last, 0);
        assertEquals(0, ((RecyclerView.LayoutParams) last.itemView.getLayoutParams()).bottomMargin);
    }

    @Test
    public void leavingTheAddSongsScreenBeforeItsSongsLoadStopsTheLoad() throws Exception {
        roadTrip(new Content("s1", "Song", "Singer", null, null));
        ParcelData party = new ParcelData();
        party.sourceName = "Party";
        party.width = 2;
        library().updatePlaylist(party);
        openLibrary();
        tap(laidOut(activity.findViewById(R.id.library_playlists)), "Party");
        idle();
        click(R.id.btn_add);
        tap(laidOut(activity.findViewById(R.id.playlist_recyclerview)), "Road trip");
        AddSongsFragment addSongs = (AddSongsFragment) shown(activity);
        // The screen is popped right after the tap, before idling lets the song load finish; after
        // the idle the adapter must still be empty.
        activity.getSupportFragmentManager().popBackStackImmediate();
        idle();
        assertTrue(addSongs.adapter.items.isEmpty());
    }

    @Test
    public void renameAndDeleteAPlaylist() throws Exception {
        ParcelData playlist = roadTrip(new Content("s1", "Song", "Singer", null, null));
        openLibrary();
        openFirstPlaylist();

        click(R.id.header_more);
        ShadowDialog.getLatestDialog().findViewById(R.id.rename_layout).performClick();
        idle();
        enter("Night drive");
        idle();
        assertEquals("Night drive", ((TextView) activity.findViewById(R.id.playlist_title)).getText().toString());
        assertEquals("Night drive", library().database.playlistDao().findById(playlist.id).sourceName);

        click(R.id.header_more);
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_layout).performClick();
        idle();
        // button1 is the dialog's positive button, which confirms the delete.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        idle();
        assertNull(library().database.playlistDao().findById(playlist.id));
        assertEquals(0, library().database.songDao().findByPlaylistId(playlist.id).size());
        // Deleting removes the playlist row, its song rows and its entry on the Library tab.
        assertEquals(emptyList(), libraryPlaylists());
    }

    @Test
    public void renamingAPlaylistToATakenNameKeepsItsName() throws Exception {
        roadTrip(new Content("s1", "Song", "Singer", null, null));
        openLibrary();
        openFirstPlaylist();
        // The second playlist is stored after the screen is open, so the rename meets a name
        // already in the database.
        ParcelData other = new ParcelData();
        other.sourceName = "Night drive";
        library().updatePlaylist(other);

        click(R.id.header_more);
        ShadowDialog.getLatestDialog().findViewById(R.id.rename_layout).performClick();
        idle();
        enter("Night drive");
        idle();
        // The rename is refused and the header keeps the old name.
        assertEquals("Road trip", ((TextView) activity.findViewById(R.id.header_title)).getText().toString());
    }
}
