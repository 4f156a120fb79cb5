/*
 * Robolectric tests that start UserActivity, wait for HomeFragment's adapter to load, and check
 * the sections in adapter.items, reading each section as a Movie whose status gives its shelf type
 * and whose link gives its title. Each test stores its ActivityController in the shared field so
 * that close() can tear the activity down after it. Scrolling the RecyclerView and idling the main
 * looper drive paging, and waitUntil polls until loading has finished.
 */
package ui.home;

import static app.music.ui.Screens.loadedHome;
import static app.music.ui.Screens.openFullHome;
import static app.music.ui.Screens.page;
import static app.music.ui.Screens.tapOnHome;
import static app.music.ui.Screens.waitUntil;
import static app.music.ui.Screens.withoutCatalogue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.uband.mp3.and.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.model.ChartType;
import app.model.Content;
import app.model.Movie;
import app.music.ui.Screens;
import app.musicmenu.PlaybackManager;
import huam.hero.offline.roplix.ui.UserActivity;

/** The online home: the charts on top, the country's top songs below them, then the feed, page by page. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * JUnit builds a fresh instance for each test, so this stays null until the test assigns it.
     */
    private ActivityController<UserActivity> controller;

    @After
    public void close() {
        Screens.close(controller);
    }

    /**
     * Casts every adapter item to Movie, so it only holds while all items are sections; a
     * section's link is the title the tests compare.
     */
    private static List<String> titles(HomeFragment home) {
        List<String> titles = new ArrayList<>();
        for (Object section : home.adapter.items) {
            titles.add(((Movie) section).link);
        }
        return titles;
    }

    @Test
    public void chartsTopSongsAndTheFeedLoadAndTheFeedPages() throws Exception {
        controller = openFullHome();
        HomeFragment home = loadedHome(controller.get());
        Movie charts = (Movie) home.adapter.items.get(0);
        assertEquals(ChartType.TOP, charts.status);
        assertEquals("chart-us", charts.items.get(0).id);
        assertEquals(3, charts.items.size());
        Movie top = (Movie) home.adapter.items.get(1);
        assertEquals(ChartType.PINNED, top.status);
        assertEquals("Top songs US", top.link);
        assertEquals(20, top.items.size());
        assertEquals(List.of("Mixed for you", "Quick picks", "New albums", "Music videos"),
                titles(home).subList(2, 6));
        // the song shelf is a grid whose whole section plays
        assertEquals(ChartType.GRID, ((Movie) home.adapter.items.get(3)).status);

        RecyclerView list = home.requireView().findViewById(R.id.home_recycle);
        // Scrolling to the last item asks for the next page, and idling runs the request. The wait
        // expects exactly four new sections with loading cleared; if shown is 6, index 6 must be
        // titled "Mixed for you 2".
        for (int page = 2; page <= 3; page++) {
            int shown = home.adapter.items.size();
            list.scrollToPosition(shown - 1);
            shadowOf(Looper.getMainLooper()).idle();
            waitUntil(() -> home.adapter.items.size() == shown + 4 && !home.adapter.loading);
            assertEquals("Mixed for you " + page, titles(home).get(shown));
        }
        // the last page names no further one
        assertEquals("", home.adapter.url);
        // One more scroll to the end must leave loading false, so no request starts once the url
        // is empty.
        list.scrollToPosition(home.adapter.items.size() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.adapter.loading);
    }

    @Test
    public void aSongTappedInAShelfPlaysOnThroughTheShelfAndThenItsRelatedSongs() throws Exception {
        controller = openFullHome();
        HomeFragment home = loadedHome(controller.get());
        List<Content> shelf = ((Movie) home.adapter.items.get(3)).items;
        // Taps the second song of section 3, the grid shelf, found by its title.
        tapOnHome(controller.get(), 3, shelf.get(1).title);
        List<Content> queue = PlaybackManager.getInstance().playlist;
        // Related songs are appended after the shelf is queued, so the wait lasts until the queue
        // outgrows the shelf.
        waitUntil(() -> queue.size() > shelf.size());
        // the tapped song, the shelf's other songs, then the related songs not yet queued (3 to 6 are)
        List<String> numbers = new ArrayList<>();
        for (Content song : queue) {
            // Keeps what follows the last '-', so an id ending in "-2" gives "2"; an id with no
            // '-' stays whole because lastIndexOf returns -1.
            numbers.add(song.id.substring(song.id.lastIndexOf('-') + 1));
        }
        assertEquals(List.of("2", "1", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"), numbers);
    }

    @Test
    public void withoutTheCatalogueTheHomeKeepsItsOwnChartEntry() throws Exception {
        withoutCatalogue(() -> {
            controller = Robolectric.buildActivity(UserActivity.class).setup();
            HomeFragment home = page(controller.get(), HomeFragment.class);
            // Loading going false is not enough on its own: the sleep and the idle that follow let
            // work still posted reach the adapter before the count is checked.
            waitUntil(() -> !home.adapter.loading);
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            // Without the catalogue, only the charts section is built.
            assertEquals(1, home.adapter.items.size());
            Movie charts = (Movie) home.adapter.items.get(0);
            assertEquals(ChartType.TOP, charts.status);
            // The second chart entry takes its title from the app's own top_songs_weekly string.
            assertEquals(home.getString(R.string.top_songs_weekly), charts.items.get(1).title);
        });
    }
}
