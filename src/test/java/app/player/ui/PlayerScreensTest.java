package app.player.ui;

import static app.music.ui.Screens.click;
import static app.music.ui.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.uband.mp3.and.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.adjust.sdk.Adjust;

import ads.tracking.EventKeyConstants;
import app.ads3.AdManager;
import app.ads3.WaterfallAdManager;
import app.core.AppPrefs;
import app.model.Content;
import app.music.ui.Screens;
import app.music.util.AnalyticsUtils;
import app.musicmenu.LocalSongs;
import app.musicmenu.PlaybackManager;
import app.musicmenu.ProgressUpdater;
import app.offline.MusicLibraryManager;
import data.records.SessionRecord;
import huam.hero.offline.roplix.AnalyticsTest;
import huam.hero.offline.roplix.ui.UserActivity;
import huam.hero.offline.roplix.xiveri.XixiVerifyActivity;
import standin.AdFill;

/** The full and the cut-down player open from the play bar, show the song, drive playback, and tick once a second. */
@RunWith(RobolectricTestRunner.class)
public class PlayerScreensTest {

    @Before
    public void freshDatabase() {
        LocalSongs.reset();
        Screens.freshDatabase();
    }

    @After
    public void tearDown() {
        AdFill.FILL = null;
        AdManager.instance = null;
        LocalSongs.reset();
        Screens.closeDatabase();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Runs the progress tick once the song is loaded: the player here ends a song within a few of the clock's ticks,
     * so a tick left to the clock may fall between two songs.
     */
    private static void tick() throws InterruptedException {
        androidx.media3.exoplayer.ExoPlayer engine = PlaybackManager.getInstance().createPlayer();
        for (int i = 0; i < 1000 && (engine.getPlaybackState() != 3 || engine.getDuration() <= 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(5));
            Thread.sleep(2);
        }
        PlaybackManager.getInstance().progressRunnable.run();
    }

    /** How many progress ticks wait on the main looper. */
    private static int pendingTicks() {
        int[] ticks = {0};
        Looper.getMainLooper().dump(line -> {
            if (line.contains(ProgressUpdater.class.getName())) {
                ticks[0]++;
            }
        }, "");
        return ticks[0];
    }

    /**
     * Opens the player from the play bar while songs 0..2 are queued from song 0, and checks what it shows. The
     * player here plays far faster than the clock, so repeat-one keeps a song current until a button changes it.
     */
    private static void openPlayer(Activity activity) throws Exception {
        AppPrefs.prefs().edit().putInt(EventKeyConstants.EVENT_KEY_02, 1).commit();
        PlaybackManager.getInstance().setQueue(0, LocalSongs.make(3, 20000));
        click(activity, R.id.play_bar);

        assertEquals("Song 0", text(activity, R.id.player_title));
        assertEquals("Singer 0", text(activity, R.id.player_subtitle));
    }

    /** Next, play/pause and the modes from the player's buttons; the progress tick stays one loop. */
    /** Keeps a download task at the given stage for the song, queues it alone and opens the player from the play bar. */
    private static void playWithDownloadTask(Activity activity, Content song, int sequence) {
        SessionRecord task = new SessionRecord();
        task.sessionId = song.id;
        task.sequence = sequence;
        MusicLibraryManager.getInstance().saveDownloadTask(task);
        PlaybackManager.getInstance().setQueue(0, new ArrayList<>(List.of(song)));
        click(activity, R.id.play_bar);
    }

    private static void driveControls(Activity activity) {
        PlaybackManager player = PlaybackManager.getInstance();
        click(activity, R.id.player_next);
        assertEquals(1, player.currentIndex);
        assertEquals("Song 1", text(activity, R.id.player_title));
        assertTrue(activity.findViewById(R.id.player_prevs).isEnabled());
        click(activity, R.id.player_play_pause);
        assertFalse(player.isPlaying);
        click(activity, R.id.player_play_pause);
        assertTrue(player.isPlaying);
        assertEquals(1, pendingTicks());

        click(activity, R.id.player_rand_mode);
        assertEquals(1, AppPrefs.prefs().getInt(EventKeyConstants.EVENT_KEY_03, 0));
        assertEquals(0, player.currentIndex);
        assertEquals("Song 1", player.playlist.get(0).title);
        click(activity, R.id.player_loop_mode);
        assertEquals(2, AnalyticsUtils.getRepeatMode());
        AppPrefs.prefs().edit().putInt(EventKeyConstants.EVENT_KEY_02, 1).commit();
    }

    @Test
    public void fullPlayer() throws Exception {
        UserActivity activity = Robolectric.buildActivity(UserActivity.class).setup().get();
        openPlayer(activity);
        driveControls(activity);

        // The tick shows the time; letting go of the seek bar seeks to that share of the song.
        tick();
        assertEquals("0:20", text(activity, R.id.player_total_time));
        SeekBar seekBar = activity.findViewById(R.id.player_seekbar);
        seekBar.setProgress(50);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals(10_000, PlaybackManager.getCurrentPosition(), 100);

        // Like stores the song among the liked ones.
        String liked = PlaybackManager.getInstance().currentSong.id;
        click(activity, R.id.player_like);
        assertNotNull(MusicLibraryManager.getInstance().database.favoriteDao().getFavorite(liked));

        // The queue button lists the queue; a tap on a song plays it.
        click(activity, R.id.player_playlist);
        ViewGroup queue = (ViewGroup) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Song 0").getParent();
        assertEquals(3, queue.getChildCount());
        queue.getChildAt(2).performClick();
        assertEquals(((TextView) queue.getChildAt(2)).getText().toString(), PlaybackManager.getInstance().currentSong.title);
    }

    /**
     * The full player shows the native ad that loaded, TopOn's or AdMob's, tells the waterfall of its
     * impression and logs the ad's revenue.
     */
    @Test
    public void fullPlayerShowsItsNativeAdAndLogsItsRevenue() throws Exception {
        UserActivity activity = Robolectric.buildActivity(UserActivity.class).setup().get();
        for (String[] fill : new String[][]{{AdFill.TOPON, "TopOn"}, {AdFill.ADMOB, "AdMob Network"}}) {
            AdFill.FILL = fill[0];
            int revenues = Adjust.trackedAdRevenues.size();
            openPlayer(activity);
            shadowOf(Looper.getMainLooper()).idle();
            FrameLayout ad = activity.findViewById(R.id.ad_view_container);
            assertEquals(View.VISIBLE, ad.getVisibility());
            assertEquals(1, ad.getChildCount());
            assertNotEquals(0L, AdManager.getInstance().appOpenLoader.getLastShowTime());
            assertTrue(AnalyticsTest.revenueLogged(revenues, fill[1], WaterfallAdManager.SLOT_NATIVE));
            click(activity, R.id.header_back);
        }
    }

    /** A song on the device has nothing to download, so the full player hides its download button. */
    @Test
    public void fullPlayerHidesTheDownloadButtonOfASongOnTheDevice() throws Exception {
        UserActivity activity = Robolectric.buildActivity(UserActivity.class).setup().get();
        openPlayer(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.player_download).getVisibility());
    }

    /** A downloaded song plays from its stored file, and its button still offers to delete that copy. */
    @Test
    public void fullPlayerKeepsTheDownloadButtonOfADownloadedSong() throws Exception {
        UserActivity activity = Robolectric.buildActivity(UserActivity.class).setup().get();
        Content song = new Content("s2", "Downloaded song", "Singer", null, null);
        song.setPlayUrl(activity.getFilesDir() + "/s2.mp3");
        playWithDownloadTask(activity, song, 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.player_download).getVisibility());
    }

    /** Back on the full player from a search over it, the spinner of a song that downloads turns its new button. */
    @Test
    public void fullPlayerSpinsItsOwnDownloadButtonAfterASearch() throws Exception {
        ActivityController<UserActivity> controller = Robolectric.buildActivity(UserActivity.class).setup();
        UserActivity activity = controller.get();
        playWithDownloadTask(activity, new Content("s1", "Streamed song", "Singer", null, null), 1);
        PlayControlFragment player = (PlayControlFragment) Screens.shown(activity);
        controller.newIntent(Screens.searchIntent());
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        assertSame(player, Screens.shown(activity));
        assertSame(activity.findViewById(R.id.player_download), player.getDownloadAnimator().getTarget());
    }

    @Test
    public void cutDownPlayer() throws Exception {
        XixiVerifyActivity activity = Robolectric.buildActivity(XixiVerifyActivity.class).setup().get();
        openPlayer(activity);
        driveControls(activity);
        tick();
        assertEquals("0:20", text(activity, R.id.player_total_time));
        assertNotEquals("", text(activity, R.id.player_play_time));

        // The more button opens the song's menu.
        click(activity, R.id.player_more);
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.music_title);
        assertEquals(PlaybackManager.getInstance().currentSong.title, title.getText().toString());
    }
}
