/*
 * Opens the cut-down home over the three songs LocalMedia installs before each test, and walks its
 * tabs: songs at 0, albums at 1, artists at 2. The first three tests grant the media permission
 * before opening. The last refuses it, then grants it while the app settings page is open. After
 * each test the activity is destroyed and the PlaybackManager singleton's queue and current song
 * are cleared, as they would otherwise leak into the next test.
 */
package app.music.ui;

import static app.music.ui.Screens.openCutDownHome;
import static app.music.ui.Screens.row;
import static app.music.ui.Screens.shown;
import static app.music.ui.Screens.tab;
import static app.music.ui.Screens.texts;
import static app.music.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.uband.mp3.and.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.musicmenu.PlaybackManager;
import huam.hero.offline.roplix.xiveri.XixiVerifyActivity;

/** The cut-down home lists the device's songs, albums and artists once it may read them; a tap plays. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LocalMusicTest {
    private ActivityController<XixiVerifyActivity> controller;
    private XixiVerifyActivity activity;

    @Before
    public void addSongs() {
        LocalMedia.installSongs();
    }

    @After
    public void reset() {
        controller.pause().stop().destroy();
        PlaybackManager.getInstance().setQueue(0, new ArrayList<>());
        PlaybackManager.getInstance().currentSong = null;
    }

    @Test
    public void listsSongsAlbumsAndArtistsAndPlaysATappedSong() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(HomeFragment.MEDIA_PERMISSION);
        controller = openCutDownHome();
        activity = controller.get();

        assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), texts(tab(activity, 0), R.id.title));

        RecyclerView albums = tab(activity, 1);
        assertEquals(Arrays.asList("First", "Second"), texts(albums, R.id.music_subtitle));
        // Albums group by album name: First holds Alpha and Gamma, Second holds Beta, so the
        // counts read 2 and 1; the text has no singular form, hence "1 songs".
        assertEquals(Arrays.asList("2 songs", "1 songs"), texts(albums, R.id.music_title));
        row(albums, "First").performClick();
        assertTrue(shown(activity) instanceof VerifyContentFragment);
        assertEquals("First", ((TextView) activity.findViewById(R.id.header_title)).getText().toString());
        // The album page's songs are waited for with waitFor rather than read at once.
        assertTrue(waitFor(() -> texts(activity.findViewById(R.id.recyclerview), R.id.title).equals(Arrays.asList("Alpha", "Gamma"))));
        activity.onBackPressed();

        // Artists group by artist: Ann has Alpha and Gamma, Bob has Beta.
        RecyclerView artists = tab(activity, 2);
        assertEquals(Arrays.asList("Ann", "Bob"), texts(artists, R.id.music_subtitle));
        row(artists, "Bob").performClick();
        assertTrue(shown(activity) instanceof SubArtistFragment);
        assertTrue(waitFor(() -> texts(activity.findViewById(R.id.recyclerview), R.id.title).equals(Arrays.asList("Beta"))));
        activity.onBackPressed();

        // Tapping Beta in the songs tab queues all three songs with Beta current; after back, the
        // play bar shows once waitFor sees it and carries Beta's title.
        row(tab(activity, 0), "Beta").performClick();
        assertTrue(shown(activity) instanceof PlayControlFragment);
        PlaybackManager player = PlaybackManager.getInstance();
        assertEquals(3, player.playlist.size());
        assertEquals("Beta", player.currentSong.title);
        activity.onBackPressed();
        assertTrue(waitFor(() -> activity.findViewById(R.id.play_bar).getVisibility() == View.VISIBLE));
        assertEquals("Beta", ((TextView) activity.findViewById(R.id.play_bar_title)).getText().toString());
    }

    @Test
    public void aSongTappedOnAnAlbumPageOpensThePlayerAndShowsOnThePlayBar() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(HomeFragment.MEDIA_PERMISSION);
        controller = openCutDownHome();
        activity = controller.get();
        row(tab(activity, 1), "First").performClick();
        assertTrue(shown(activity) instanceof VerifyContentFragment);
        RecyclerView songs = activity.findViewById(R.id.recyclerview);
        assertTrue(waitFor(() -> texts(songs, R.id.title).equals(Arrays.asList("Alpha", "Gamma"))));
        row(songs, "Gamma").performClick();
        assertTrue(shown(activity) instanceof PlayControlFragment);
        // A song tapped on the album page queues only that album's two songs; two backs leave the
        // player and then the album page, and the play bar shows Gamma.
        assertEquals(2, PlaybackManager.getInstance().playlist.size());
        activity.onBackPressed();
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.play_bar).getVisibility());
        assertEquals("Gamma", ((TextView) activity.findViewById(R.id.play_bar_title)).getText().toString());
    }

    @Test
    public void aSongRowReboundToASongWithoutArtistShowsNone() {
        // Delta gets a null artist and is added before the home opens, so it is in the songs list.
        LocalMedia.add("Delta", null, "Third", 3);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(HomeFragment.MEDIA_PERMISSION);
        controller = openCutDownHome();
        activity = controller.get();
        RecyclerView songs = tab(activity, 0);
        // The row showing Alpha is bound to Delta's position: its title must change to Delta and
        // its subtitle must become empty instead of keeping Alpha's.
        RecyclerView.ViewHolder alpha = songs.getChildViewHolder(row(songs, "Alpha"));
        songs.getAdapter().onBindViewHolder(alpha, songs.getChildAdapterPosition(row(songs, "Delta")));
        assertEquals("Delta", ((TextView) alpha.itemView.findViewById(R.id.title)).getText().toString());
        assertEquals("", ((TextView) alpha.itemView.findViewById(R.id.subtitle)).getText().toString());
    }

    @Test
    public void refusedPermissionOffersTheAppSettingsAndListsOnceGranted() {
        // Nothing is granted, so opening the home requests the media permission. Answering it as
        // denied through onRequestPermissionsResult must show the permission notice.
        controller = openCutDownHome();
        activity = controller.get();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(Arrays.asList(HomeFragment.MEDIA_PERMISSION), Arrays.asList(request.requestedPermissions));
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        View notice = activity.findViewById(R.id.permission_layout);
        assertEquals(View.VISIBLE, notice.getVisibility());

        // The notice's button starts the app's settings page for a result, with the package name
        // as the data URI's scheme-specific part.
        activity.findViewById(R.id.request_premission).performClick();
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        assertEquals(activity.getPackageName(), settings.intent.getData().getSchemeSpecificPart());

        // The permission is granted before the cancelled result arrives, so handling that result
        // finds it held; the notice then hides and the songs tab fills.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(HomeFragment.MEDIA_PERMISSION);
        shadow.receiveResult(settings.intent, Activity.RESULT_CANCELED, new Intent());
        assertTrue(waitFor(() -> notice.getVisibility() == View.GONE));
        assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), texts(tab(activity, 0), R.id.title));
    }
}
