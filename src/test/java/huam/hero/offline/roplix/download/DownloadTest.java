package huam.hero.offline.roplix.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.uband.mp3.and.R;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.HashUtils;
import app.model.Content;
import app.model.Movie;
import app.musicmenu.PlaybackManager;
import app.net.HttpClient;
import app.offline.MusicLibraryManager;
import app.playlist.PlaylistFragment;
import app.search2.AdUnitLoader;
import catalogue.CatalogueServer;
import data.records.SessionRecord;
import huam.hero.offline.roplix.ui.UserActivity;
import huam.hero.offline.roplix.xidb.AppDataBase;
import ui.home.HomeFragment;

/** J17: a song row's download icon starts the download service, which stores the song from the catalogue. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private ActivityController<UserActivity> controller;
    private UserActivity activity;
    private PlaylistFragment chart;
    private ServiceController<DownloadService> service;

    @Before
    public void openChart() throws Exception {
        HttpClient.baseUrl = CatalogueServer.start();
        AppDataBase.instance = null;
        MusicLibraryManager.getInstance().database = AppDataBase.create(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(UserActivity.class).setup();
        activity = controller.get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitUntil(() -> home.adapter.items.size() == 6 && !home.adapter.loading);
        Content weekly = ((Movie) home.adapter.items.get(0)).items.get(1);
        View tile = find(activity.findViewById(R.id.home_recycle), weekly.title);
        while (!tile.hasOnClickListeners()) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        idle();
        chart = (PlaylistFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_main_container);
        waitUntil(() -> chart.listAdapter.items.size() == 20);
    }

    @After
    public void close() {
        if (service != null) {
            service.destroy();
        }
        DownloadService.pendingQueue.clear();
        controller.pause().stop().destroy();
        MusicLibraryManager.getInstance().listeners.clear();
        AppDataBase.instance.close();
        AppDataBase.instance = null;
        PlaybackManager.getInstance().playlist.clear();
        PlaybackManager.getInstance().currentSong = null;
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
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

    // The row of the chart that shows the song, laid out.
    private View row(Content song) {
        RecyclerView list = chart.binding.recyclerview;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        View row = find(list, song.title);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }

    // Taps the song's download icon; answers the intent that it sent to the download service.
    private Intent tapDownload(Content song) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        row(song).findViewById(R.id.audio_download).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(intent);
        assertEquals(DownloadService.ACTION_START, intent.getAction());
        return intent;
    }

    private static SessionRecord task(Content song) {
        return MusicLibraryManager.getInstance().database.downloadDao().findTask(song.id);
    }

    private static File file(Content song) {
        return new File(AdUnitLoader.buildUrl(HashUtils.digestHex(song.id)));
    }

    // The titles that the Library's downloaded songs screen lists.
    private List<String> downloadedList() throws InterruptedException {
        activity.onBackPressed();
        idle();
        activity.findViewById(R.id.ic_home_library).performClick();
        idle();
        activity.findViewById(R.id.library_offline).performClick();
        idle();
        PlaylistFragment offline = (PlaylistFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_main_container);
        List<String> titles = new ArrayList<>();
        for (Object song : offline.listAdapter.items) {
            titles.add(((Content) song).title);
        }
        return titles;
    }

    @Test
    public void twoRowsDownloadIntoTheDownloadedList() throws Exception {
        Content first = (Content) chart.listAdapter.items.get(0);
        Content second = (Content) chart.listAdapter.items.get(1);
        service = Robolectric.buildService(DownloadService.class, tapDownload(first)).create().startCommand(0, 1);
        service.withIntent(tapDownload(second)).startCommand(0, 2);

        waitUntil(() -> task(first).sequence == 2 && task(second).sequence == 2);
        for (Content song : new Content[]{first, second}) {
            assertEquals(file(song).getPath(), task(song).userAgent);
            try (InputStream audio = new URL(CatalogueServer.url() + "/audio/" + song.id + ".wav").openStream()) {
                assertArrayEquals(audio.readAllBytes(), Files.readAllBytes(file(song).toPath()));
            }
        }
        assertTrue(ShadowToast.getTextOfLatestToast().contains(second.title));

        // the icon of a downloaded song offers to delete its file
        row(first).findViewById(R.id.audio_download).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(file(first).exists());
        assertEquals(-1, task(first).sequence);
        assertEquals(List.of(second.title), downloadedList());
    }

    @Test
    public void aFailedTransferMarksTheTaskAndIsTakenUpAgainWhenTheServiceStarts() throws Exception {
        Content song = (Content) chart.listAdapter.items.get(0);
        // Where the downloads folder should be, a file: the song's file cannot be written.
        File folder = AdUnitLoader.folder();
        assertTrue(folder.createNewFile());
        service = Robolectric.buildService(DownloadService.class, tapDownload(song)).create().startCommand(0, 1);
        waitUntil(() -> task(song).sequence == -1);
        assertEquals(activity.getString(R.string.download_fail_space), task(song).extra);
        assertEquals(activity.getString(R.string.download_fail_space), ShadowToast.getTextOfLatestToast());
        assertFalse(file(song).exists());
        service.destroy();

        assertTrue(folder.delete());
        service = Robolectric.buildService(DownloadService.class).create();
        waitUntil(() -> task(song).sequence == 2);
        assertTrue(file(song).exists());
    }
}
