package app.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.uband.mp3.and.R;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.model.Content;
import app.model.Movie;
import app.musicmenu.PlaybackManager;
import app.net.HttpClient;
import app.player.ui.PlayControlFragment;
import catalogue.CatalogueServer;
import data.records.ParcelData;
import huam.hero.offline.roplix.ui.UserActivity;
import ui.home.HomeFragment;

/** J11, the remote types: a chart (6) and a paged playlist (4) opened from the home, a playlist (3) by its id. */
@RunWith(RobolectricTestRunner.class)
public class RemotePlaylistTest {
    private ActivityController<UserActivity> controller;
    private UserActivity activity;
    private HomeFragment home;

    @Before
    public void openHome() throws Exception {
        HttpClient.baseUrl = CatalogueServer.start();
        controller = Robolectric.buildActivity(UserActivity.class).setup();
        activity = controller.get();
        home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitUntil(() -> home.adapter.items.size() == 6 && !home.adapter.loading);
    }

    @After
    public void close() {
        PlaybackManager.getInstance().pause();
        PlaybackManager.getInstance().playlist.clear();
        PlaybackManager.getInstance().currentSong = null;
        controller.pause().stop().destroy();
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private PlaylistFragment tapOnHome(int section, String title) {
        RecyclerView list = activity.findViewById(R.id.home_recycle);
        list.scrollToPosition(section);
        shadowOf(Looper.getMainLooper()).idle();
        View item = find(list, title);
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (PlaylistFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_main_container);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aChartFromTheHomeListsItsSongsAndPlaysThemAll() throws Exception {
        Content weekly = ((Movie) home.adapter.items.get(0)).items.get(1);
        PlaylistFragment chart = tapOnHome(0, weekly.title);
        assertEquals(6, chart.playlist.width);
        waitUntil(() -> chart.listAdapter.items.size() == 20);
        assertEquals(weekly.title, chart.binding.playlistTitle.getText().toString());
        chart.binding.recyclerview.getRootView().findViewById(R.id.play_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(chart.listAdapter.items, PlaybackManager.getInstance().playlist);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_main_container)
                instanceof PlayControlFragment);
    }

    @Test
    public void aMixFromTheHomePagesOnAsItScrolls() throws Exception {
        Content mix = ((Movie) home.adapter.items.get(2)).items.get(0);
        PlaylistFragment playlist = tapOnHome(2, mix.title);
        assertEquals(4, playlist.playlist.width);
        waitUntil(() -> playlist.listAdapter.items.size() == 10 && !playlist.isLoadingMore);
        for (int pages = 2; pages <= 3; pages++) {
            int shown = pages * 10;
            for (int i = 0; i < 40; i++) {
                playlist.binding.recyclerview.scrollBy(0, 400);
            }
            waitUntil(() -> playlist.listAdapter.items.size() == shown && !playlist.isLoadingMore);
        }
        // the third page is the last
        assertEquals("", playlist.userId);
    }

    @Test
    public void aPlaylistByItsIdListsOnePage() throws Exception {
        ParcelData remote = new ParcelData();
        remote.width = 3;
        remote.mimeType = "playlist-rain-2";
        remote.sourceName = "Rain Mix 2";
        activity.showCategoryFragment(remote, "");
        shadowOf(Looper.getMainLooper()).idle();
        PlaylistFragment playlist = (PlaylistFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_main_container);
        waitUntil(() -> playlist.listAdapter.items.size() == 10);
        assertEquals("Rain 2001", ((Content) playlist.listAdapter.items.get(0)).title);
        for (int i = 0; i < 40; i++) {
            playlist.binding.recyclerview.scrollBy(0, 400);
        }
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, playlist.listAdapter.items.size());
    }
}
