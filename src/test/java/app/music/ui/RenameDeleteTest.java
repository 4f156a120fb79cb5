/*
 * Renames and deletes local songs from a row's "more" menu, in the cut-down home and in the full
 * home's local library. It checks the lists, the album counts, the player title and a second
 * start. openMenu taps a row's more button and returns the dialog it opened. Screens.enter types
 * the new name, and the alert's positive button confirms a deletion. After each test the activity
 * is destroyed, the play queue emptied and every library table cleared, so stored renames and
 * deletions do not reach later tests.
 */
package app.music.ui;

import static app.music.ui.Screens.enter;
import static app.music.ui.Screens.find;
import static app.music.ui.Screens.laidOut;
import static app.music.ui.Screens.openCutDownHome;
import static app.music.ui.Screens.row;
import static app.music.ui.Screens.tab;
import static app.music.ui.Screens.texts;
import static app.music.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.uband.mp3.and.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.musicmenu.PlaybackManager;
import app.offline.MusicLibraryManager;

/** A local song renamed from its "more" menu shows its new name in the lists and the player; a deleted one leaves them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RenameDeleteTest {
    /**
     * The wildcard type lets tests open either the cut-down home or the full home.
     */
    private ActivityController<? extends FragmentActivity> controller;
    private FragmentActivity activity;

    @After
    public void reset() {
        controller.pause().stop().destroy();
        PlaybackManager.getInstance().setQueue(0, new ArrayList<>());
        PlaybackManager.getInstance().currentSong = null;
        MusicLibraryManager.getInstance().database.clearAllTables();
    }

    /**
     * The latest dialog is the menu that this click just opened.
     */
    private static Dialog openMenu(RecyclerView songs, String title) {
        row(songs, title).findViewById(R.id.audio_more).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void renamedSongShowsItsNameAndDeletedSongLeavesTheLists() {
        LocalMedia.installSongs();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(HomeFragment.MEDIA_PERMISSION);
        controller = openCutDownHome();
        activity = controller.get();
        RecyclerView songs = tab(activity, 0);

        openMenu(tab(activity, 0), "Beta").findViewById(R.id.rename_layout).performClick();
        enter("Beta Live");
        // A rename keeps the row in place: "Beta Live" sits between Alpha and Gamma.
        assertTrue(waitFor(() -> texts(songs, R.id.title).equals(Arrays.asList("Alpha", "Beta Live", "Gamma"))));

        openMenu(tab(activity, 0), "Alpha").findViewById(R.id.delete_layout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> texts(songs, R.id.title).equals(Arrays.asList("Beta Live", "Gamma"))));
        RecyclerView albumList = tab(activity, 1);
        // With Alpha gone, album First holds only Gamma and Second holds "Beta Live", so both
        // count 1.
        assertTrue(waitFor(() -> texts(albumList, R.id.music_title).equals(Arrays.asList("1 songs", "1 songs"))));

        row(tab(activity, 0), "Beta Live").performClick();
        // Runs the pending transaction so the player's title view exists before it is read.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals("Beta Live", ((TextView) activity.findViewById(R.id.player_title)).getText().toString());
        activity.onBackPressed();

        // a new start reads the songs again: the new name and the deletion hold
        controller.pause().stop().destroy();
        // A new start reads MediaStore again, where LocalMedia still holds all three rows. The new
        // name and the missing Alpha can only come from what the app itself stored.
        controller = openCutDownHome();
        activity = controller.get();
        assertEquals(Arrays.asList("Beta Live", "Gamma"), texts(tab(activity, 0), R.id.title));
    }

    @Test
    public void anArtistPageWhoseLastSongIsDeletedShowsItsEmptyView() {
        LocalMedia.installSongs();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(HomeFragment.MEDIA_PERMISSION);
        controller = openCutDownHome();
        activity = controller.get();
        row(tab(activity, 2), "Bob").performClick();
        // Bob's artist page holds only Beta, and its empty layout stays hidden while the list has
        // a row.
        View page = Screens.shown(activity).getView();
        RecyclerView songs = page.findViewById(R.id.recyclerview);
        assertTrue(waitFor(() -> texts(songs, R.id.title).equals(Arrays.asList("Beta"))));
        assertEquals(View.GONE, page.findViewById(R.id.empty_layout).getVisibility());

        openMenu(songs, "Beta").findViewById(R.id.delete_layout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting the only song empties the adapter, and the page must then show its empty
        // layout.
        assertTrue(waitFor(() -> songs.getAdapter().getItemCount() == 0));
        assertEquals(View.VISIBLE, page.findViewById(R.id.empty_layout).getVisibility());
    }

    @Test
    public void aDeviceSongInTheFullHomesLocalListIsRenamedFromItsMenu() throws Exception {
        LocalMedia.installSongs();
        controller = Screens.openFullHome();
        activity = controller.get();
        // The library tab, then its local list, which lists the device's songs.
        Screens.click(activity, R.id.ic_home_library);
        Screens.click(activity, R.id.library_local);
        RecyclerView songs = activity.findViewById(R.id.recyclerview);
        // find runs on the laid-out list, so the wait ends only once a Beta row exists.
        assertTrue(waitFor(() -> find(laidOut(songs), "Beta") != null));

        Dialog menu = openMenu(songs, "Beta");
        // A device song's menu hides download and shows detail, delete and rename.
        assertEquals(View.GONE, menu.findViewById(R.id.download_layout).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.detail).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.delete_layout).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.rename_layout).getVisibility());
        menu.findViewById(R.id.rename_layout).performClick();
        enter("Beta Live");
        assertTrue(waitFor(() -> find(laidOut(songs), "Beta Live") != null));
    }
}
