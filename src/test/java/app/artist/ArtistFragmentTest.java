/*
 * Drives artist pages inside a full home that open builds before each test and close tears down
 * after it. Each test opens an artist by id through the activity and waits for the page's loading
 * layout to go. It then checks the header, the shelves in the grid, playing the songs shelf,
 * paging a shelf's channel list or the empty view. The titles checked ("Rain", "Rain 1", "Rain
 * Album 1") are whatever the catalogue answers for these ids. Several tests rebind a laid-out row
 * to another item to prove the bind clears fields left from the earlier item.
 */
package app.artist;

import static app.music.ui.Screens.laidOut;
import static app.music.ui.Screens.openFullHome;
import static app.music.ui.Screens.shown;
import static app.music.ui.Screens.tap;
import static app.music.ui.Screens.texts;
import static app.music.ui.Screens.waitUntil;
import static app.music.ui.Screens.withoutCatalogue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import com.uband.mp3.and.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.base.BaseListAdapter;
import app.model.Content;
import app.model.Movie;
import app.music.ui.Screens;
import app.musicmenu.PlaybackManager;
import app.player.ui.PlayControlFragment;
import huam.hero.offline.roplix.ui.UserActivity;

/** An artist's page (header, shelves, play) and a shelf's channel list, page by page. */
@RunWith(RobolectricTestRunner.class)
public class ArtistFragmentTest {
    private ActivityController<UserActivity> controller;
    private UserActivity activity;

    @Before
    public void open() throws Exception {
        controller = openFullHome();
        activity = controller.get();
    }

    @After
    public void close() {
        Screens.close(controller);
    }

    /**
     * Opens an artist page by asking the activity to show a song detail for a Content whose only
     * non-empty field is the id. The fragment change is committed on the main looper, so idling it
     * comes before shown can return the new page. The loading layout field is loosely typed, hence
     * the instanceof check. The failing-load test also relies on this wait ending once the layout
     * is GONE.
     */
    private ArtistFragment openArtist(String id) throws InterruptedException {
        activity.showSongDetail(new Content(id, "", "", "", ""), "");
        shadowOf(Looper.getMainLooper()).idle();
        ArtistFragment artist = (ArtistFragment) shown(activity);
        waitUntil(() -> artist.binding.loadingLayout instanceof View
                && ((View) artist.binding.loadingLayout).getVisibility() == View.GONE);
        return artist;
    }

    @Test
    public void theArtistPageShowsItsShelvesPlaysItsSongsAndPagesAShelf() throws Exception {
        // For artist-rain the page has four shelves with Songs first, and the play button queues
        // exactly that shelf's items.
        ArtistFragment artist = openArtist("artist-rain");
        assertEquals("Rain", ((TextView) artist.binding.playlistName).getText().toString());
        assertEquals(4, artist.content.items.size());
        Movie songs = (Movie) artist.content.items.get(0);
        assertEquals("Songs", songs.title);
        assertEquals(View.VISIBLE, ((View) artist.binding.channelPlay).getVisibility());

        ((View) artist.binding.channelPlay).performClick();
        // Idle so the click's change to the player is committed before shown is read; back then
        // returns to the artist page, which is looked up again below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(songs.items, PlaybackManager.getInstance().playlist);
        assertTrue(shown(activity) instanceof PlayControlFragment);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // the songs shelf's "more" opens its channel list, which pages on as it scrolls
        ArtistFragment back = (ArtistFragment) shown(activity);
        back.requireView().findViewById(R.id.songs_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChannelFragment channel = (ChannelFragment) shown(activity);
        // The first page holds ten items; waiting for getLoading to be false as well keeps the
        // scroll below from racing a load still in flight.
        waitUntil(() -> channel.adapter.items.size() == 10 && !channel.adapter.getLoading());
        assertEquals("Rain 1", ((Content) channel.adapter.items.get(0)).title);
        RecyclerView list = channel.requireView().findViewById(R.id.recyclerview);
        // Scrolling to the last row is what asks for the next page: 10 items become 20, and index
        // 10 is the first item of page two, "Rain 11".
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> channel.adapter.items.size() == 20 && !channel.adapter.getLoading());
        assertEquals("Rain 11", ((Content) channel.adapter.items.get(10)).title);
    }

    @Test
    public void aChannelRowReboundToASongWithoutSubtitleShowsNone() throws Exception {
        openArtist("artist-rain").requireView().findViewById(R.id.songs_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChannelFragment channel = (ChannelFragment) shown(activity);
        waitUntil(() -> channel.adapter.items.size() == 10 && !channel.adapter.getLoading());
        // laidOut gives the list child rows, so row can find the view showing "Rain 1".
        RecyclerView list = laidOut(channel.requireView().findViewById(R.id.recyclerview));
        RecyclerView.ViewHolder first = list.getChildViewHolder(Screens.row(list, "Rain 1"));
        TextView subtitle = first.itemView.findViewById(R.id.audios_description);
        // This row shows a subtitle now. Item 1's subtitle is cleared and the same row is bound to
        // position 1, so an empty text proves the bind overwrites the old value instead of
        // skipping null.
        assertTrue(subtitle.length() > 0);
        ((Content) channel.adapter.items.get(1)).subtitle = null;
        channel.adapter.onBindViewHolder(first, 1);
        assertEquals("", subtitle.getText().toString());
    }

    @Test
    public void aSongsShelfRowReboundToASongWithoutSubtitleShowsNone() throws Exception {
        ArtistFragment artist = openArtist("artist-rain");
        RecyclerView shelves = laidOut((RecyclerView) artist.binding.gridView);
        // Shelf 0 is the songs shelf; its inner list needs laying out too before its rows can be
        // found.
        RecyclerView songs = laidOut(shelves.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.songs_recycle));
        RecyclerView.ViewHolder first = songs.getChildViewHolder(Screens.row(songs, "Rain 1"));
        TextView subtitle = first.itemView.findViewById(R.id.audios_description);
        // Same check as on the channel list, for the songs shelf's own adapter: a null subtitle
        // must clear the one "Rain 1" left in the row.
        assertTrue(subtitle.length() > 0);
        ((Content) ((BaseListAdapter) songs.getAdapter()).items.get(1)).subtitle = null;
        songs.getAdapter().onBindViewHolder(first, 1);
        assertEquals("", subtitle.getText().toString());
    }

    @Test
    public void theFansShelfShowsArtistsThatOpenTheirPages() throws Exception {
        ArtistFragment artist = openArtist("artist-rain");
        RecyclerView shelves = laidOut((RecyclerView) artist.binding.gridView);
        // Position 3 is the fans shelf for artist-rain; its first entry is Rain itself, and
        // tapping the second opens that artist, whose name the new header must show.
        RecyclerView fans = shelves.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.songs_recycle);
        List<String> names = texts(fans, R.id.title);
        assertEquals(3, names.size());
        assertEquals("Rain", names.get(0));

        tap(fans, names.get(1));
        shadowOf(Looper.getMainLooper()).idle();
        ArtistFragment other = (ArtistFragment) shown(activity);
        waitUntil(() -> names.get(1).contentEquals(((TextView) other.binding.playlistName).getText()));
    }

    @Test
    public void anAlbumsShelfListsItsAlbums() throws Exception {
        // the catalogue answers a bare name with songs, videos, albums, artists and playlists shelves
        ArtistFragment artist = openArtist("rain");
        RecyclerView shelves = laidOut((RecyclerView) artist.binding.gridView);
        // For the bare name "rain" the third shelf, at position 2, is albums.
        View albums = shelves.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Rain Album 1", texts(albums.findViewById(R.id.songs_recycle), R.id.title).get(0));
    }

    @Test
    public void aShelfReboundFromTheLastPlaceLosesItsBottomMargin() throws Exception {
        ArtistFragment artist = openArtist("rain");
        RecyclerView grid = (RecyclerView) artist.binding.gridView;
        RecyclerView.Adapter shelves = grid.getAdapter();
        int last = shelves.getItemCount() - 1;
        // A holder made for the last position's view type is bound there first, then to position
        // 0. The bottom margin the last place gives it must be cleared, not kept.
        RecyclerView.ViewHolder row = shelves.createViewHolder(grid, shelves.getItemViewType(last));
        shelves.onBindViewHolder(row, last);
        shelves.onBindViewHolder(row, 0);
        assertEquals(0, ((RecyclerView.LayoutParams) row.itemView.getLayoutParams()).bottomMargin);
    }

    @Test
    public void anArtistThatCannotBeLoadedShowsTheEmptyView() throws Exception {
        // Under withoutCatalogue the artist cannot load, yet openArtist still returns; the empty
        // view shows and the play button is left unclickable.
        withoutCatalogue(() -> {
            ArtistFragment artist = openArtist("artist-rain");
            View empty = ((app.emptyview.EmptyViewBinding) artist.binding.emptyBinding).getRoot();
            assertEquals(View.VISIBLE, empty.getVisibility());
            assertFalse(((View) artist.binding.channelPlay).isClickable());
        });
    }
}
