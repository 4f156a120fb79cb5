/*
 * Drives downloads through the real UI: setup opens the full home on a fresh database, taps the
 * second entry of the home's first section, and waits for its 20 chart rows. Tapping a row's
 * download icon only records an ACTION_START intent, which the tests feed to a DownloadService
 * controller themselves. They then poll the song's task record in the download DAO. The tests
 * treat sequence 2 as a stored file, -1 as failed or deleted, and 0 as waiting behind a running
 * download. Stored files are compared byte for byte with the catalogue's WAV. Teardown clears the
 * static queue and library listeners and closes the database, since both outlive the activity.
 */
package huam.hero.offline.roplix.download;

import static app.music.ui.Screens.closeDatabase;
import static app.music.ui.Screens.freshDatabase;
import static app.music.ui.Screens.idle;
import static app.music.ui.Screens.laidOut;
import static app.music.ui.Screens.loadedHome;
import static app.music.ui.Screens.openFullHome;
import static app.music.ui.Screens.shown;
import static app.music.ui.Screens.tapOnHome;
import static app.music.ui.Screens.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.uband.mp3.and.R;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ads.tracking.EventKeyConstants;
import app.core.AppPrefs;
import app.core.HashUtils;
import app.download.DownloadHelper;
import app.model.Content;
import app.model.Movie;
import app.music.ui.Screens;
import app.musicmenu.LocalSongs;
import app.musicmenu.PlaybackManager;
import app.offline.MusicLibraryManager;
import app.playlist.PlaylistFragment;
import app.search2.AdUnitLoader;
import app.storage.FilePaths;
import catalogue.CatalogueServer;
import data.records.SessionRecord;
import huam.hero.offline.roplix.ui.UserActivity;

/** A song row's download icon starts the download service, which stores the song from the catalogue. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private ActivityController<UserActivity> controller;
    private UserActivity activity;
    private PlaylistFragment chart;
    private ServiceController<DownloadService> service;

    @Before
    public void openChart() throws Exception {
        freshDatabase();
        controller = openFullHome();
        activity = controller.get();
        // The home's first item is a section whose item at index 1 is the chart opened here.
        Content weekly = ((Movie) loadedHome(activity).adapter.items.get(0)).items.get(1);
        chart = (PlaylistFragment) tapOnHome(activity, 0, weekly.title);
        // The chart loads asynchronously, so the test waits for all 20 rows before tests pick
        // songs by index.
        waitUntil(() -> chart.listAdapter.items.size() == 20);
    }

    @After
    public void close() {
        // Stays null if setup failed before a test built the service.
        if (service != null) {
            service.destroy();
        }
        // pendingQueue is static, so queued tasks would otherwise carry into the next test.
        DownloadService.pendingQueue.clear();
        Screens.close(controller);
        // The singleton's listener list would otherwise carry this test's listeners into the next.
        MusicLibraryManager.getInstance().listeners.clear();
        closeDatabase();
    }

    // The row of the chart that shows the song, laid out.
    private View row(Content song) {
        // laidOut forces a layout pass so the recycler view has bound the song's row before it is
        // looked up by title.
        return Screens.row(laidOut(chart.binding.recyclerview), song.title);
    }

    // Taps the song's download icon; answers the intent that it sent to the download service.
    private Intent tapDownload(Content song) throws InterruptedException {
        // Clears earlier recorded starts so getNextStartedService answers the one sent by this
        // tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        row(song).findViewById(R.id.audio_download).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(intent);
        assertEquals(DownloadService.ACTION_START, intent.getAction());
        return intent;
    }

    private static SessionRecord task(Content song) {
        // Reads the task for the song's id straight from the database.
        return MusicLibraryManager.getInstance().database.downloadDao().findTask(song.id);
    }

    private static File file(Content song) {
        // The stored file's path is built from the hex digest of the song id.
        return new File(AdUnitLoader.buildUrl(HashUtils.digestHex(song.id)));
    }

    // Goes back to the home and opens the Library tab.
    private void openLibrary() throws InterruptedException {
        activity.onBackPressed();
        idle();
        activity.findViewById(R.id.ic_home_library).performClick();
        idle();
    }

    // The count in the Library's offline row.
    private String offlineCount() {
        return ((TextView) activity.findViewById(R.id.library_offline_count)).getText().toString();
    }

    // The titles that the Library's downloaded songs screen lists.
    private List<String> downloadedList() throws InterruptedException {
        activity.findViewById(R.id.library_offline).performClick();
        idle();
        PlaylistFragment offline = (PlaylistFragment) shown(activity);
        List<String> titles = new ArrayList<>();
        for (Object song : offline.listAdapter.items) {
            titles.add(((Content) song).title);
        }
        return titles;
    }

    private String songs(int count) {
        // Formats the count into the audio_num_str string; songs(2) is the text the offline row
        // should show for two songs.
        return String.format(activity.getString(R.string.audio_num_str), String.valueOf(count));
    }

    @Test
    public void rowsDownloadIntoTheDownloadedListAndTheOfflineCount() throws Exception {
        Content first = (Content) chart.listAdapter.items.get(0);
        Content second = (Content) chart.listAdapter.items.get(1);
        Content third = (Content) chart.listAdapter.items.get(2);
        // Each command gets a rising startId: 1 here, then 2, 3 and 4 below.
        service = Robolectric.buildService(DownloadService.class, tapDownload(first)).create().startCommand(0, 1);
        service.withIntent(tapDownload(second)).startCommand(0, 2);

        waitUntil(() -> task(first).sequence == 2 && task(second).sequence == 2);
        for (Content song : new Content[]{first, second}) {
            // The task's userAgent field holds the path the song was stored at.
            assertEquals(file(song).getPath(), task(song).userAgent);
            // Fetches the same audio from the catalogue to compare with the stored file.
            try (InputStream audio = new URL(CatalogueServer.url() + "/audio/" + song.id + ".wav").openStream()) {
                assertArrayEquals(audio.readAllBytes(), Files.readAllBytes(file(song).toPath()));
            }
        }
        // The latest toast names the last song to finish.
        assertTrue(ShadowToast.getTextOfLatestToast().contains(second.title));

        // the icon of a downloaded song offers to delete its file
        row(first).findViewById(R.id.audio_download).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(file(first).exists());
        // A deleted download's task goes to -1, the same mark as a failure.
        assertEquals(-1, task(first).sequence);

        // the Library's offline row counts the downloaded songs and follows a download that ends while it shows
        Intent download = tapDownload(third);
        openLibrary();
        // Only the second song counts: the first was deleted and the third has not run.
        assertEquals(songs(1), offlineCount());
        // Runs the third download while the Library is on screen, so the count must update without
        // reopening it.
        service.withIntent(download).startCommand(0, 3);
        waitUntil(() -> task(third).sequence == 2);
        idle();
        assertEquals(songs(2), offlineCount());
        // The downloaded list shows the second song, then the third.
        assertEquals(List.of(second.title, third.title), downloadedList());
    }

    /**
     * A downloaded song plays and the next one is cached ahead, then plays from its cache file, which is now its
     * address: its download fails, and the next download runs.
     */
    @Test
    public void aSongPlayingFromItsCacheFileFailsToDownloadAndTheQueueGoesOn() throws Exception {
        Content first = (Content) chart.listAdapter.items.get(0);
        Content second = (Content) chart.listAdapter.items.get(1);
        Content third = (Content) chart.listAdapter.items.get(2);
        service = Robolectric.buildService(DownloadService.class, tapDownload(first)).create().startCommand(0, 1);
        waitUntil(() -> task(first).sequence == 2);

        // repeat-one: the player here plays far faster than the clock, so the first song stays current
        AppPrefs.prefs().edit().putInt(EventKeyConstants.EVENT_KEY_02, 1).commit();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearStartedServices();
        row(first).performClick();
        Intent cacheAhead = null;
        // Polls for up to 100 steps of 100 ms looper time for the player to send the cache-ahead
        // ACTION_RESUME intent for the next song.
        for (int i = 0; i < 100 && cacheAhead == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            cacheAhead = app.getNextStartedService();
        }
        assertEquals(DownloadService.ACTION_RESUME, cacheAhead.getAction());
        // The cache-ahead intent goes through the same running service as the downloads.
        service.withIntent(cacheAhead).startCommand(0, 2);
        waitUntil(() -> DownloadHelper.isCached(second));
        PlaybackManager.getInstance().playNext();
        idle();
        assertEquals(second.id, PlaybackManager.getInstance().currentSong.id);
        // The second song now plays from the cache file named by the digest of its id.
        assertEquals(FilePaths.cacheUri(HashUtils.digestHex(second.id)), LocalSongs.loaded());

        service.withIntent(tapDownload(second)).startCommand(0, 3);
        // The download of the song playing from its cache fails with -1. The third download then
        // still completes, so the failure does not stall the queue.
        waitUntil(() -> task(second).sequence == -1);
        service.withIntent(tapDownload(third)).startCommand(0, 4);
        waitUntil(() -> task(third).sequence == 2);
    }

    // Cancelling the only queued download leaves the running one busy: a song tapped next waits its turn.
    @Test
    public void aSongQueuedAfterACancelledOneWaitsForTheRunningDownload() throws Exception {
        Content first = (Content) chart.listAdapter.items.get(0);
        Content second = (Content) chart.listAdapter.items.get(1);
        Content third = (Content) chart.listAdapter.items.get(2);
        // the commands arrive before the main looper runs, so the first download is still on
        service = Robolectric.buildService(DownloadService.class).create();
        service.get().onStartCommand(tapDownload(first), 0, 1);
        service.get().onStartCommand(tapDownload(second), 0, 2);
        // Cancelling sends its own service intent, which is delivered next as command 3.
        DownloadHelper.cancelDownload(second);
        service.get().onStartCommand(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(), 0, 3);
        service.get().onStartCommand(tapDownload(third), 0, 4);
        // The third song waits at 0 because the first download is still running.
        assertEquals(0, task(third).sequence);
        waitUntil(() -> task(first).sequence == 2 && task(third).sequence == 2);
    }

    @Test
    public void aFailedTransferMarksTheTaskAndIsTakenUpAgainWhenTheServiceStarts() throws Exception {
        Content song = (Content) chart.listAdapter.items.get(0);
        // Where the downloads folder should be, a file: the song's file cannot be written.
        File folder = AdUnitLoader.folder();
        assertTrue(folder.createNewFile());
        service = Robolectric.buildService(DownloadService.class, tapDownload(song)).create().startCommand(0, 1);
        waitUntil(() -> task(song).sequence == -1);
        // The failure message is kept in the task's extra field and also shown as a toast.
        assertEquals(activity.getString(R.string.download_fail_space), task(song).extra);
        assertEquals(activity.getString(R.string.download_fail_space), ShadowToast.getTextOfLatestToast());
        assertFalse(file(song).exists());
        // The failed service is destroyed before the folder is restored, so only a fresh service
        // can take the task up again.
        service.destroy();

        assertTrue(folder.delete());
        // Created with no start command, the new service finds the failed task on its own and
        // completes it.
        service = Robolectric.buildService(DownloadService.class).create();
        waitUntil(() -> task(song).sequence == 2);
        assertTrue(file(song).exists());
    }
}
