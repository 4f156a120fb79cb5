/*
 * Robolectric tests that open the full home before each test, wait for its sections to load and
 * close the activity afterwards. Each test opens a remote playlist, either by a tap on a home
 * section or through showCategoryFragment. It then waits with waitUntil for the fragment's adapter
 * to reach the expected count, because pages arrive from the catalogue after the screen is shown.
 */
package app.playlist;

import static app.music.ui.Screens.idle;
import static app.music.ui.Screens.loadedHome;
import static app.music.ui.Screens.openFullHome;
import static app.music.ui.Screens.shown;
import static app.music.ui.Screens.tapOnHome;
import static app.music.ui.Screens.waitUntil;
import static app.music.ui.Screens.withoutCatalogue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.uband.mp3.and.R;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.model.Content;
import app.model.Movie;
import app.music.ui.Screens;
import app.musicmenu.PlaybackManager;
import app.net.HttpClient;
import app.player.ui.PlayControlFragment;
import data.records.ParcelData;
import huam.hero.offline.roplix.ui.UserActivity;
import ui.home.HomeFragment;

/** The remote playlist types: a chart (6) and a paged playlist (4) opened from the home, a playlist (3) by its id. */
@RunWith(RobolectricTestRunner.class)
public class RemotePlaylistTest {
    private ActivityController<UserActivity> controller;
    private UserActivity activity;
    private HomeFragment home;

    @Before
    public void openHome() throws Exception {
        controller = openFullHome();
        activity = controller.get();
        home = loadedHome(activity);
    }

    @After
    public void close() {
        Screens.close(controller);
    }

    @Test
    public void aChartFromTheHomeListsItsSongsAndPlaysThemAll() throws Exception {
        // The second item of the first home section is the chart that this test opens.
        Content weekly = ((Movie) home.adapter.items.get(0)).items.get(1);
        PlaylistFragment chart = (PlaylistFragment) tapOnHome(activity, 0, weekly.title);
        assertEquals(6, chart.playlist.width);
        waitUntil(() -> chart.listAdapter.items.size() == 20);
        assertEquals(weekly.title, chart.binding.playlistTitle.getText().toString());
        // The play_all button sits outside the list, so it is looked up from the list's root view.
        chart.binding.recyclerview.getRootView().findViewById(R.id.play_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Play all queues exactly the chart's items in their order and shows the player.
        assertEquals(chart.listAdapter.items, PlaybackManager.getInstance().playlist);
        assertTrue(shown(activity) instanceof PlayControlFragment);
    }

    @Test
    public void aMixFromTheHomePagesOnAsItScrolls() throws Exception {
        Content mix = ((Movie) home.adapter.items.get(2)).items.get(0);
        PlaylistFragment playlist = (PlaylistFragment) tapOnHome(activity, 2, mix.title);
        assertEquals(4, playlist.playlist.width);
        // Ten songs make a page: here the first page is in and no further load is running.
        waitUntil(() -> playlist.listAdapter.items.size() == 10 && !playlist.isLoadingMore);
        // a page that fails leaves the list as it is, and paging goes on once the catalogue answers again
        withoutCatalogue(() -> {
            scrollToEnd(playlist);
            assertTrue(playlist.isLoadingMore);
            waitUntil(() -> !playlist.isLoadingMore);
        });
        assertEquals(10, playlist.listAdapter.items.size());
        // Each scroll to the end pulls one more page of ten, giving 20 and then 30 songs.
        for (int pages = 2; pages <= 3; pages++) {
            int shown = pages * 10;
            scrollToEnd(playlist);
            waitUntil(() -> playlist.listAdapter.items.size() == shown && !playlist.isLoadingMore);
        }
        // the third page is the last
        assertEquals("", playlist.userId);
    }

    @Test
    public void aMixShowsItsSpinnerUntilItsFirstPageComes() throws Exception {
        Content mix = ((Movie) home.adapter.items.get(2)).items.get(0);
        String catalogue = HttpClient.baseUrl;
        // a catalogue that takes the request and has not answered yet
        try (ServerSocket slow = new ServerSocket(0)) {
            HttpClient.baseUrl = "http://127.0.0.1:" + slow.getLocalPort();
            PlaylistFragment playlist = (PlaylistFragment) tapOnHome(activity, 2, mix.title);
            idle();
            assertEquals(View.VISIBLE, playlist.binding.loadingLayout.getVisibility());
        } finally {
            // The catalogue's address is restored even if the check fails, so later tests reach it
            // again; the try block closes the socket.
            HttpClient.baseUrl = catalogue;
        }
    }

    /**
     * Scrolling up first means a list already at its end still moves on the next scroll down, so
     * the list's scroll handling runs again. The 40 steps of 400 pixels then move it down 16000
     * pixels in all.
     */
    private static void scrollToEnd(PlaylistFragment playlist) {
        playlist.binding.recyclerview.scrollBy(0, -400);
        for (int i = 0; i < 40; i++) {
            playlist.binding.recyclerview.scrollBy(0, 400);
        }
    }

    @Test
    public void aPlaylistByItsIdListsOnePage() throws Exception {
        ParcelData remote = new ParcelData();
        remote.width = 3;
        // Type 3 loads its songs by the id held in mimeType.
        remote.mimeType = "playlist-rain-2";
        remote.sourceName = "Rain Mix 2";
        activity.showCategoryFragment(remote, "");
        shadowOf(Looper.getMainLooper()).idle();
        PlaylistFragment playlist = (PlaylistFragment) shown(activity);
        waitUntil(() -> playlist.listAdapter.items.size() == 10);
        assertEquals("Rain 2001", ((Content) playlist.listAdapter.items.get(0)).title);
        scrollToEnd(playlist);
        // The pause and idle give a second page time to arrive; the count staying at 10 shows that
        // this type loads only one page.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, playlist.listAdapter.items.size());
    }
}
