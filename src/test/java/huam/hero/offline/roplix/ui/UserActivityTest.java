package huam.hero.offline.roplix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.uband.mp3.and.R;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.model.Movie;
import app.musicmenu.PlaybackManager;
import app.net.HttpClient;
import app.player.ui.PlayControlFragment;
import app.search.SearchFragment;
import app.song.AdContainerHolder;
import catalogue.CatalogueServer;
import settings.SettingsFragment;
import ui.home.HomeFragment;

/** J6: the full home's tabs, its play bar and banner slot, and the extra that opens search over them. */
@RunWith(RobolectricTestRunner.class)
public class UserActivityTest {
    private ActivityController<UserActivity> controller;

    @Before
    public void catalogue() throws Exception {
        HttpClient.baseUrl = CatalogueServer.start();
    }

    @After
    public void close() {
        PlaybackManager.getInstance().pause();
        PlaybackManager.getInstance().playlist.clear();
        PlaybackManager.getInstance().currentSong = null;
        controller.pause().stop().destroy();
    }

    private UserActivity open(Intent intent) {
        controller = Robolectric.buildActivity(UserActivity.class, intent).setup();
        return controller.get();
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static Fragment page(UserActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void assertShown(UserActivity activity, Class<?> shown) {
        for (Class<?> type : new Class<?>[]{HomeFragment.class, AdContainerHolder.class, SettingsFragment.class}) {
            assertEquals(type.getSimpleName(), type == shown, !page(activity, type).isHidden());
        }
    }

    @Test
    public void tabsShowTheirPageAndMarkTheTab() {
        UserActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), UserActivity.class));
        assertShown(activity, HomeFragment.class);
        View library = activity.findViewById(R.id.ic_home_library);
        library.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(activity, AdContainerHolder.class);
        assertTrue(library.isSelected());
        assertFalse(activity.findViewById(R.id.ic_home_home).isSelected());
        activity.findViewById(R.id.ic_home_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(activity, SettingsFragment.class);
        activity.findViewById(R.id.ic_home_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(activity, HomeFragment.class);
    }

    @Test
    public void theSearchExtraOpensSearchOverTheTabsAndBanner() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserActivity.class);
        // the extra's name is one of the app's hidden strings
        intent.putExtra(app.text.StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        UserActivity activity = open(intent);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_main_container)
                instanceof SearchFragment);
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
        RecyclerView home = activity.findViewById(R.id.home_recycle);
        HomeFragment fragment = (HomeFragment) page(activity, HomeFragment.class);
        waitUntil(() -> fragment.adapter.items.size() == 6 && !fragment.adapter.loading);
        // the feed's song grid
        int songs = -1;
        for (int i = 0; i < fragment.adapter.items.size(); i++) {
            if (((Movie) fragment.adapter.items.get(i)).kind == app.model.ItemType.SONG) {
                songs = i;
                break;
            }
        }
        home.scrollToPosition(songs);
        shadowOf(Looper.getMainLooper()).idle();
        Movie section = (Movie) fragment.adapter.items.get(songs);
        tap(home, section.items.get(0).title);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(section.items, PlaybackManager.getInstance().playlist);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_main_container)
                instanceof PlayControlFragment);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = activity.findViewById(R.id.play_bar_title);
        assertEquals(PlaybackManager.getInstance().currentSong.title, title.getText().toString());
        activity.findViewById(R.id.play_bar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_main_container)
                instanceof PlayControlFragment);
    }

    static void tap(View root, String text) {
        View view = find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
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
}
