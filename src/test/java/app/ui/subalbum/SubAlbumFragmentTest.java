package app.ui.subalbum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.uband.mp3.and.R;

import java.util.HashSet;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.model.Content;
import app.model.Movie;
import app.musicmenu.PlaybackManager;
import app.net.HttpClient;
import catalogue.CatalogueServer;
import huam.hero.offline.roplix.ui.UserActivity;
import ui.home.HomeFragment;

/** J10: an album opened from the home lists its songs, plays them all in order or shuffled. */
@RunWith(RobolectricTestRunner.class)
public class SubAlbumFragmentTest {
    private ActivityController<UserActivity> controller;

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
    public void anAlbumFromTheHomeListsItsSongsAndPlaysThemAllOrShuffled() throws Exception {
        HttpClient.baseUrl = CatalogueServer.start();
        controller = Robolectric.buildActivity(UserActivity.class).setup();
        UserActivity activity = controller.get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitUntil(() -> home.adapter.items.size() == 6 && !home.adapter.loading);
        int albums = 0;
        while (!"New albums".equals(((Movie) home.adapter.items.get(albums)).link)) {
            albums++;
        }
        Content first = ((Movie) home.adapter.items.get(albums)).items.get(0);
        RecyclerView list = activity.findViewById(R.id.home_recycle);
        list.scrollToPosition(albums);
        shadowOf(Looper.getMainLooper()).idle();
        View album = find(list, first.title);
        while (!album.hasOnClickListeners()) {
            album = (View) album.getParent();
        }
        album.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        SubAlbumFragment page = (SubAlbumFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_main_container);
        waitUntil(() -> page.songLoader.items.size() == 8);
        assertEquals(first.title, page.binding.playlistTitle.getText().toString());

        page.requireView().findViewById(R.id.play_all).performClick();
        assertEquals(page.songLoader.items, PlaybackManager.getInstance().playlist);
        assertEquals(page.songLoader.items.get(0), PlaybackManager.getInstance().currentSong);

        page.requireView().findViewById(R.id.player_random).performClick();
        assertEquals(new HashSet<>(page.songLoader.items), new HashSet<>(PlaybackManager.getInstance().playlist));
    }
}
