/*
 * Drives the search screen of the full home through Robolectric. Each test types or submits words
 * in the search box and runs the main looper until idle. It then checks the suggestion grid, the
 * saved history, the music sections, the "see all" detail pages or the video tab. The private
 * helpers at the bottom share the activity field: type and search go through the search box, tap
 * and scrollTo find rows by their shown text, and texts gathers the visible text of a view tree
 * for the assertions. The history table is emptied before and after each test, so history
 * assertions see only that test's searches. Two tests call ResultTask directly, with
 * Screens.withPageAnswering serving the page, instead of going through the screen.
 */
package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.music.ui.Screens.find;
import static app.music.ui.Screens.row;
import static app.music.ui.Screens.shown;
import static app.music.ui.Screens.waitUntil;

import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.tabs.TabLayout;
import com.uband.mp3.and.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.adapter.SearchPlaylistAdapter;
import app.artist.ArtistFragment;
import app.core.DisplayMetricsHolder;
import app.model.Content;
import app.model.MediaItem;
import app.model.SearchResult;
import app.music.ui.Screens;
import app.musicmenu.PlaybackManager;
import app.offline.MusicLibraryManager;
import app.player.ui.PlayControlFragment;
import app.playlist.PlaylistFragment;
import app.search2.ResultTask;
import app.ui.subalbum.SubAlbumFragment;
import data.records.KeyValueRecord;
import huam.hero.offline.roplix.ui.UserActivity;

/** Search from the full home: suggestions, history, music sections, "see all" lists, the video tab. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Kept so close() can tear down the activity that open() built.
     */
    private ActivityController<UserActivity> controller;
    private UserActivity activity;

    /**
     * Clears the history before the screen opens, so the screen cannot show entries left by
     * another test. It then idles so the work queued by opening has run before a test starts.
     */
    @Before
    public void open() throws Exception {
        // as on a touch screen: a view that gives up focus leaves none focused
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        MusicLibraryManager.getInstance().database.searchHistoryDao().deleteAll();
        controller = Screens.openFullHome(Screens.searchIntent());
        activity = controller.get();
        idle();
    }

    /**
     * Empties the history again and closes the activity. It then turns touch mode back off,
     * undoing what open() set on the instrumentation that later tests share.
     */
    @After
    public void close() {
        MusicLibraryManager.getInstance().database.searchHistoryDao().deleteAll();
        Screens.close(controller);
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
    }

    /**
     * A tapped suggestion replaces the box's text with itself, is saved as the only history entry,
     * and starts a search whose music tab lists the song. Tapping the song puts its id first in
     * the playlist and shows the player.
     */
    @Test
    public void typingSuggestsAndATappedSuggestionIsSavedSearchedAndItsSongPlays() throws Exception {
        type("rain");
        RecyclerView suggestions = activity.findViewById(R.id.suggestion_gridview).findViewById(R.id.recyclerview);
        // Suggestions arrive later than the typing, so the test polls until the grid shows the
        // expected text rather than asserting right away.
        waitUntil(() -> texts(suggestions).contains("rain remix"));
        tap(suggestions, "rain remix");
        assertEquals("rain remix", edit().getText().toString());
        assertEquals(List.of("rain remix"), history());
        // the music tab's sections
        RecyclerView music = activity.findViewById(R.id.search_music_recyclerview);
        waitUntil(() -> texts(music).contains("Rain Remix 1"));
        assertTrue(texts(music).contains("Songs"));
        tap(music, "Rain Remix 1");
        // Lets the tap's posted work, including the fragment change, run before shown(activity) is
        // read.
        idle();
        assertEquals("song-rain_remix-1", PlaybackManager.getInstance().playlist.get(0).id);
        assertTrue(shown(activity) instanceof PlayControlFragment);
    }

    /**
     * Typing "ci" first, then submitting a keyword of two spaces with the search action, must
     * start no search. The history keeps only the seeded "city" entry, its layout stays visible,
     * and the results and suggestions stay gone.
     */
    @Test
    public void anEmptyKeywordSearchesNothingAndTheHistoryStays() throws Exception {
        // Seeds the history with the one entry that history() is expected to read back as "city".
        MusicLibraryManager.getInstance().cacheSongMetadata(new KeyValueRecord(1L, "city"));
        type("ci");
        type("  ");
        edit().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(List.of("city"), history());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_history_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.search_result_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.suggestion_gridview).getVisibility());
    }

    /**
     * Searching rain, city, rain leaves two entries with the repeat on top, [rain, city]. An empty
     * box shows them as tabs in that order, and a tapped tab searches its words. Delete, once its
     * dialog is confirmed, empties the table and the tabs and hides the delete button.
     */
    @Test
    public void theHistoryListsSearchesNewestFirstSearchesATappedOneAndIsDeletedAfterConfirming() throws Exception {
        for (String words : new String[]{"rain", "city", "rain"}) {
            type(words);
            edit().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            idle();
        }
        // a repeated search moves to the top
        assertEquals(List.of("rain", "city"), history());
        // Clearing the box brings back the history view, where the tabs are built from the saved
        // searches.
        type("");
        TabLayout tabs = activity.findViewById(R.id.search_history_tabs);
        assertEquals(List.of("rain", "city"), texts(tabs));
        tap(tabs, "city");
        assertEquals("city", edit().getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_result_layout).getVisibility());
        type("");
        // Delete only opens a dialog; the assertions after the positive button is clicked show the
        // entries are gone.
        activity.findViewById(R.id.search_delete).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(List.of(), history());
        assertEquals(0, tabs.getTabCount());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.search_delete).getVisibility());
    }

    /**
     * Walks the music tab of a "night" search. Rows of three section kinds open their own pages.
     * The songs, playlists and albums "see all" lists each load three pages of ten and stop at 30.
     */
    @Test
    public void sectionRowsOpenTheirPagesAndSeeAllListsPage() throws Exception {
        search("night");
        RecyclerView music = activity.findViewById(R.id.search_music_recyclerview);
        waitUntil(() -> texts(music).contains("Night 1"));
        // a playlist, an album and an artist open their pages
        String[] opened = {"Night Mix 1", "Night Album 1", "Night River"};
        Class<?>[] pages = {PlaylistFragment.class, SubAlbumFragment.class, ArtistFragment.class};
        // Each pass scrolls the row into view first, so that a view holding its text exists when
        // tap looks for it.
        for (int i = 0; i < opened.length; i++) {
            scrollTo(music, opened[i]);
            tap(music, opened[i]);
            idle();
            assertTrue(opened[i], pages[i].isInstance(shown(activity)));
            // Back to the search results, so the next row is tapped on the same list.
            activity.onBackPressed();
            idle();
        }
        // "see all" songs, then playlists and albums: three pages of ten, then no more
        String[] sections = {"Songs", "Playlists", "Albums"};
        String[] lasts = {"Night 30", "Night Mix 30", "Night Album 30"};
        for (int i = 0; i < sections.length; i++) {
            scrollTo(music, sections[i]);
            seeAll(music, sections[i]);
            idle();
            DetailFragment detail = (DetailFragment) shown(activity);
            assertEquals(sections[i], ((TextView) detail.getView().findViewById(R.id.header_title)).getText());
            RecyclerView list = detail.getView().findViewById(R.id.recyclerview);
            // The detail page fills one of three adapters depending on the section. The first
            // non-null one, checked in this order, is the one whose rows are counted.
            app.base.BaseListAdapter rows = detail.rowAdapter != null ? detail.rowAdapter
                    : detail.headerAdapter != null ? detail.headerAdapter : detail.gridAdapter;
            // Waits for 10, then 20, then 30 rows. After each wait it scrolls to the last row so
            // the list asks for the next page.
            for (int page = 1; page <= 3; page++) {
                // Declared anew in each iteration, so the lambda below captures a fixed count.
                int shown = page * 10;
                waitUntil(() -> rows.getItemCount() == shown);
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                idle();
            }
            scrollTo(list, lasts[i]);
            // After the third page, scrolling to the last row and waiting gives a fourth page time
            // to arrive; the count staying at 30 shows that none does.
            Thread.sleep(100);
            idle();
            assertEquals(30, rows.getItemCount());
            // Only the albums list, the third section, also checks that one of its rows opens its
            // page.
            if (i == 2) {
                // an album of the list opens its page
                tap(list, lasts[i]);
                idle();
                assertTrue(shown(activity) instanceof SubAlbumFragment);
                activity.onBackPressed();
                idle();
            }
            // Back from the detail page to the results before the next section.
            activity.onBackPressed();
            idle();
        }
        // the artists have no list of their own; "see all" videos opens the video tab
        scrollTo(music, "Artists");
        // The Artists section hides its "more" link, so seeAll is never called on it.
        assertEquals(View.INVISIBLE, row(music, "Artists").findViewById(R.id.songs_more).getVisibility());
        scrollTo(music, "Videos");
        seeAll(music, "Videos");
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_youtube_recyclerview).getVisibility());
    }

    /**
     * On the video tab, the best-match section shows three of its five rows until its footer is
     * clicked. The related videos grow to 20 and then 30 as the list is scrolled, then stop. A
     * tapped video heads the playlist.
     */
    @Test
    public void theVideoTabShowsTheBestMatchAndPagesTheVideosAndAVideoPlays() throws Exception {
        search("ocean");
        activity.findViewById(R.id.header_youtube).performClick();
        RecyclerView videos = activity.findViewById(R.id.search_youtube_recyclerview);
        waitUntil(() -> texts(videos).contains("Best result"));
        // three of the five best matches, the rest behind the section's footer
        View best = row(videos, "Best result");
        RecyclerView bestRows = best.findViewById(R.id.songs_recycle);
        assertEquals(3, bestRows.getAdapter().getItemCount());
        best.findViewById(R.id.footer_layout).performClick();
        idle();
        // The footer reveals the remaining two rows and then hides itself.
        assertEquals(5, bestRows.getAdapter().getItemCount());
        assertEquals(View.GONE, best.findViewById(R.id.footer_layout).getVisibility());
        // the videos load their next page as the list nears its end
        scrollTo(videos, "Related videos");
        RecyclerView related = row(videos, "Related videos").findViewById(R.id.songs_recycle);
        // Waits for each count, then scrolls to the last loaded row so the list asks for the next
        // page; for example, index 19 when 20 are loaded.
        for (int count : new int[]{20, 30}) {
            waitUntil(() -> related.getAdapter().getItemCount() == count);
            related.scrollToPosition(count - 1);
            idle();
        }
        // the last page has no next one
        Thread.sleep(200);
        idle();
        assertEquals(30, related.getAdapter().getItemCount());
        // Index 29 is the thirtieth row, whose title ends in 30.
        assertEquals("Ocean (Video) 30", ((app.model.Content) ((app.base.BaseListAdapter) related.getAdapter())
                .getItem(29)).title);
        // Back to the top, so the row for video 2 has a view that tap can find.
        related.scrollToPosition(0);
        idle();
        tap(related, "Ocean (Video) 2");
        assertEquals("video-ocean-2", PlaybackManager.getInstance().playlist.get(0).id);
        assertTrue(shown(activity) instanceof PlayControlFragment);
    }

    /**
     * Binds the third best-match row, the last one shown, again with the shared density set to 2.
     * The test expects a bottom margin of 176 pixels.
     */
    @Test
    public void theLastRowOfAVideoSectionKeepsItsRoomBelowOnADenseScreen() throws Exception {
        search("ocean");
        activity.findViewById(R.id.header_youtube).performClick();
        RecyclerView videos = activity.findViewById(R.id.search_youtube_recyclerview);
        waitUntil(() -> texts(videos).contains("Best result"));
        RecyclerView bestRows = Screens.laidOut(row(videos, "Best result").findViewById(R.id.songs_recycle));
        RecyclerView.ViewHolder last = bestRows.findViewHolderForAdapterPosition(2);
        // displayMetrics is a shared static. The finally block puts the old density back even if
        // the assertion fails; otherwise later tests would run at density 2.
        DisplayMetrics metrics = DisplayMetricsHolder.displayMetrics;
        float density = metrics.density;
        metrics.density = 2f;
        try {
            bestRows.getAdapter().onBindViewHolder(last, 2);
            assertEquals(176, ((RecyclerView.LayoutParams) last.itemView.getLayoutParams()).bottomMargin);
        } finally {
            metrics.density = density;
        }
    }

    /**
     * Binds one row holder to a playlist with a subtitle and then to one with an empty subtitle,
     * as happens to a recycled row. The second bind must clear "30 songs" rather than keep it.
     */
    @Test
    public void aPlaylistRowBoundAgainToAPlaylistWithoutSubtitleShowsNone() {
        SearchPlaylistAdapter adapter = new SearchPlaylistAdapter(activity);
        adapter.setItems(List.of(new Content("playlist-a-1", "A Mix 1", "30 songs", "", ""),
                new Content("playlist-a-2", "A Mix 2", "", "", "")));
        // The FrameLayout only serves as the parent for creating the row; the view type is 0.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.audios_description)).getText().toString());
    }

    /**
     * Calls ResultTask for page 2 of the "wave" videos, with the JSON below served as the page.
     * The first MediaItem returned must carry the shelf's video, and its extra must hold the
     * next-page token.
     */
    @Test
    public void aFurtherVideoPageReadsItsShelfWhenTheNextPageGroupComesFirst() throws Exception {
        // the groups of a further page: the next page's token, then the videos' shelf
        String next = "{\"\":{\"\":[],\"\":{\"\":{\"\":\"next\"}}}}";
        String shelf = "{\"\":{\"\":[{\"\":{\"id\":\"video-wave-11\",\"title\":\"Wave (Video) 11\"}}]}}";
        // Both groups sit in one list, the token's group first, which is the order this test is
        // about.
        Screens.withPageAnswering("{\"\":[{\"\":{\"\":[" + next + "," + shelf + "]}}]}", () -> {
            MediaItem videos = ((List<MediaItem>) new ResultTask("videos~wave~2", "wave", ResultTask.TYPE_SEARCH)
                    .call()).get(0);
            assertEquals("Wave (Video) 11", videos.items.get(0).title);
            assertEquals("next", videos.extra);
        });
    }

    /**
     * Page 2 of a "rain" channel search returns a SearchResult whose one entry is the shelf's only
     * song.
     */
    @Test
    public void aFurtherChannelPageReadsItsSongs() throws Exception {
        // a further page holds its shelf of songs alone
        String shelf = "{\"\":{\"\":{\"\":[{\"\":{\"id\":\"song-rain-11\",\"title\":\"Rain 11\"}}]}}}";
        Screens.withPageAnswering(shelf, () -> {
            SearchResult page = (SearchResult) new ResultTask("channel~rain~2", "rain", 4).call();
            assertEquals(1, page.entries.size());
            assertEquals("Rain 11", ((Content) page.entries.get(0)).title);
        });
    }

    // ---- the screen

    private EditText edit() {
        return activity.findViewById(R.id.search_edit);
    }

    /**
     * Focuses the box before setting its text. It then idles so the work the text change posts has
     * run before the caller looks at the screen.
     */
    private void type(String text) {
        edit().requestFocus();
        edit().setText(text);
        idle();
    }

    /**
     * Types the words, then sends the search action that the keyboard's search key would send.
     */
    private void search(String words) {
        type(words);
        edit().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /**
     * Returns the keys of the history records in the order getAll gives them; the tests expect
     * newest first.
     */
    private static List<String> history() {
        List<String> words = new ArrayList<>();
        for (KeyValueRecord record : MusicLibraryManager.getInstance().database.searchHistoryDao().getAll()) {
            words.add(record.key);
        }
        return words;
    }

    /** The section whose title is the text: its "more" link opens its full list. */
    private static void seeAll(RecyclerView list, String title) {
        row(list, title).findViewById(R.id.songs_more).performClick();
    }

    /**
     * Scrolls one position at a time, idling after each, until a view with the text exists or
     * every position has been tried. If the text never appeared, the assertion fails with the text
     * as its message.
     */
    private static void scrollTo(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount() && find(list, text) == null; i++) {
            list.scrollToPosition(i);
            idle();
        }
        assertNotNull(text, find(list, text));
    }

    /**
     * Runs the tasks queued on the main looper, so the effects of the last action are in place
     * before anything is read.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View root, String text) {
        Screens.tap(root, text);
        idle();
    }

    /**
     * Collects, depth first in child order, the text of every TextView in the tree that is shown
     * and not empty. A TabLayout's tab titles come out in tab order, which the history test
     * compares.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
