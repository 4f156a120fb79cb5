/*
 * Installs three local songs, grants the media permission and opens XixiVerifyActivity. It then
 * deletes songs from a row's menu and checks the PlaybackManager singleton's queue, current song
 * and current index. A fresh database comes before each test. After it the activity is destroyed,
 * the database closed, library listeners cleared and the shared queue emptied, since these
 * singletons outlive the activity and would carry state into later tests.
 */
package app.music.ui;

import static app.music.ui.Screens.row;
import static app.music.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.uband.mp3.and.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.model.Content;
import app.musicmenu.PlaybackManager;
import app.offline.MusicLibraryManager;
import huam.hero.offline.roplix.xiveri.XixiVerifyActivity;

/** A song blocked (deleted) from the local list's menu leaves the play queue, so it no longer plays. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class BlockSongTest {
    private ActivityController<XixiVerifyActivity> controller;

    @Before
    public void freshDatabase() {
        Screens.freshDatabase();
    }

    @After
    public void reset() {
        controller.pause().stop().destroy();
        Screens.closeDatabase();
        MusicLibraryManager.getInstance().listeners.clear();
        PlaybackManager.getInstance().setQueue(0, new ArrayList<>());
        PlaybackManager.getInstance().currentSong = null;
    }

    /**
     * Titles of the current queue in order, for comparing with expected lists.
     */
    private static List<String> queue() {
        List<String> titles = new ArrayList<>();
        for (Content song : PlaybackManager.getInstance().playlist) {
            titles.add(song.title);
        }
        return titles;
    }

    @Test
    public void aBlockedSongLeavesThePlayQueue() {
        // installSongs answers ids in insertion order, so index 1 is Beta's id, used later to look
        // up its flag row.
        String beta = LocalMedia.installSongs().get(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(HomeFragment.MEDIA_PERMISSION);
        controller = Robolectric.buildActivity(XixiVerifyActivity.class).setup();
        XixiVerifyActivity activity = controller.get();
        RecyclerView songs = activity.findViewById(R.id.recyclerview);
        assertTrue(waitFor(() -> songs.getChildCount() == 3));
        // Tapping Alpha queues all three listed songs and opens the player; back returns to the
        // list.
        row(songs, "Alpha").performClick();
        assertTrue(waitFor(() -> queue().equals(Arrays.asList("Alpha", "Beta", "Gamma"))));
        activity.onBackPressed();

        row(songs, "Beta").findViewById(R.id.audio_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_layout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After confirming, Beta leaves the queue, the flag DAO finds Beta's id with enabled set,
        // and Beta is not the current song.
        assertTrue(waitFor(() -> queue().equals(Arrays.asList("Alpha", "Gamma"))));
        assertTrue(MusicLibraryManager.getInstance().database.getFlagDao().findById(beta).enabled);
        assertNotEquals("Beta", PlaybackManager.getInstance().currentSong.title);

        // Blocking a song ahead of the current one keeps the queue's position on the current one.
        row(songs, "Gamma").performClick();
        assertTrue(waitFor(() -> "Gamma".equals(PlaybackManager.getInstance().currentSong.title)));
        PlaybackManager.getInstance().pause();
        activity.onBackPressed();
        row(songs, "Alpha").findViewById(R.id.audio_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_layout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> !queue().contains("Alpha")));
        // Whatever index Gamma held, removing a song before it must move currentIndex down by one
        // so that it still points at Gamma.
        assertEquals("Gamma", queue().get(PlaybackManager.getInstance().currentIndex));
    }
}
