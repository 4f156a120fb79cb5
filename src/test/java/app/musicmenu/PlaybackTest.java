package app.musicmenu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import ads.tracking.EventKeyConstants;
import app.core.AppPrefs;
import app.core.HashUtils;
import app.download.DownloadHelper;
import app.model.Content;
import app.model.ItemType;
import app.model.Quality;
import app.music.ui.Screens;
import app.music.util.AnalyticsUtils;
import app.net.HttpClient;
import app.storage.FilePaths;
import catalogue.CatalogueServer;
import config.ConfigStore;
import huam.hero.offline.roplix.download.DownloadService;

/** The queue, the controls, the repeat and shuffle modes, auto-advance, the saved queue and the stream address. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    @Before
    @After
    public void freshPlayer() {
        LocalSongs.reset();
    }

    /** Lets the player run for steps of 100 ms (its loading threads run in real time). */
    private static void play(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    private static void repeatMode(int mode) {
        AppPrefs.prefs().edit().putInt(EventKeyConstants.EVENT_KEY_02, mode).commit();
    }

    private static List<String> queueIds() {
        List<String> ids = new ArrayList<>();
        for (Content song : PlaybackManager.getInstance().playlist) {
            ids.add(song.id);
        }
        return ids;
    }

    /** The ids of the queue as saved for the next start. */
    private static List<String> savedIds() {
        List<String> ids = new ArrayList<>();
        for (JsonElement song : JsonParser.parseString(AppPrefs.prefs().getString(AppPrefs.queueKey, "[]")).getAsJsonArray()) {
            ids.add(song.getAsJsonObject().get("id").getAsString());
        }
        return ids;
    }

    /** Waits (up to two seconds, without running the main looper) until the saved queue is the queue. */
    private static void awaitSavedQueue() throws InterruptedException {
        for (int i = 0; i < 100 && !savedIds().equals(queueIds()); i++) {
            Thread.sleep(20);
        }
    }

    /** Plays until the player stops by itself (or a while has passed). */
    private static void playOut() throws InterruptedException {
        for (int i = 0; i < 200 && PlaybackManager.getInstance().isPlaying; i++) {
            play(1);
        }
    }

    @Test
    public void queueControlsAutoAdvanceAndTheSavedQueue() throws Exception {
        List<Content> songs = LocalSongs.make(5, 1000);
        Content extra = songs.remove(4);
        PlaybackManager player = PlaybackManager.getInstance();
        repeatMode(0);

        player.setQueue(1, songs);
        play(1);
        assertSame(songs.get(1), player.currentSong);
        assertTrue(player.isPlaying);
        assertEquals(songs.get(1).genre, LocalSongs.loaded());

        player.playNext();
        assertEquals(2, player.currentIndex);
        assertEquals(songs.get(2).genre, LocalSongs.loaded());
        player.playPrevious();
        assertEquals(1, player.currentIndex);
        player.togglePlayPause();
        assertFalse(player.isPlaying);
        assertFalse(player.createPlayer().getPlayWhenReady());
        player.togglePlayPause();
        assertTrue(player.createPlayer().getPlayWhenReady());
        player.seekTo(400);
        assertEquals(400, PlaybackManager.getCurrentPosition());

        // Play now goes right after the current song; play next queues without playing; a song already in the
        // queue after the current one moves up without shifting the current index.
        player.insertNext(extra);
        assertEquals(List.of("100", "101", "104", "102", "103"), queueIds());
        assertSame(extra, player.currentSong);
        player.enqueue(songs.get(0));
        assertEquals(List.of("101", "104", "100", "102", "103"), queueIds());
        assertSame(extra, player.currentSong);
        player.insertNext(songs.get(3));
        assertEquals(List.of("101", "104", "103", "100", "102"), queueIds());
        assertEquals(2, player.currentIndex);
        assertEquals(songs.get(3).genre, LocalSongs.loaded());

        // Each song that ends starts the next; without repeat the last one stops.
        playOut();
        assertFalse(player.isPlaying);
        assertEquals(4, player.currentIndex);
        assertSame(songs.get(2), player.currentSong);

        // The queue and position are kept: the next start finds them, and play starts the current song.
        awaitSavedQueue();
        LocalSongs.reset();
        PlaybackManager restored = PlaybackManager.getInstance();
        restored.restoreQueue(false);
        assertEquals(List.of("101", "104", "103", "100", "102"), queueIds());
        assertEquals(4, restored.currentIndex);
        assertEquals("Song 2", restored.currentSong.title);
        restored.togglePlayPause();
        assertTrue(restored.isPlaying);
        assertEquals(songs.get(2).genre, LocalSongs.loaded());
    }

    @Test
    public void theLastQueueSetIsTheOneSaved() throws Exception {
        PlaybackManager player = PlaybackManager.getInstance();
        player.setQueue(0, LocalSongs.make(1, 1000));
        for (int i = 0; i < 30; i++) {
            player.enqueue(new Content("queued-" + i, "Queued " + i, "Singer", null, null));
        }
        awaitSavedQueue();
        assertEquals(queueIds(), savedIds());
    }

    @Test
    public void repeatAndShuffleModes() throws Exception {
        List<Content> songs = LocalSongs.make(4, 1000);
        PlaybackManager player = PlaybackManager.getInstance();

        // The loop button steps none -> one -> all -> none from the stored mode.
        repeatMode(0);
        AnalyticsUtils.cycleLoopMode();
        assertEquals(1, AnalyticsUtils.getRepeatMode());
        AnalyticsUtils.cycleLoopMode();
        assertEquals(2, AnalyticsUtils.getRepeatMode());
        AnalyticsUtils.cycleLoopMode();
        assertEquals(0, AnalyticsUtils.getRepeatMode());

        // Repeat all wraps both ways.
        repeatMode(2);
        player.setQueue(3, songs);
        player.playNext();
        assertEquals(0, player.currentIndex);
        player.playPrevious();
        assertEquals(3, player.currentIndex);

        // Repeat one plays the song again when it ends.
        repeatMode(1);
        player.setQueue(2, songs);
        play(30);
        assertTrue(player.isPlaying);
        assertEquals(2, player.currentIndex);

        // Shuffle keeps the current song first and all the others; turning it off restores the order.
        AnalyticsUtils.toggleRandomMode();
        assertEquals(0, player.currentIndex);
        assertSame(songs.get(2), player.playlist.get(0));
        assertEquals(4, player.playlist.size());
        assertTrue(player.playlist.containsAll(songs));
        AnalyticsUtils.toggleRandomMode();
        assertEquals(List.of("100", "101", "102", "103"), queueIds());
        assertEquals(2, player.currentIndex);

        // A shuffled queue starts at its first song and turns shuffle on; a plain queue turns it off.
        player.setShuffledQueue(songs);
        assertEquals(1, AppPrefs.prefs().getInt(EventKeyConstants.EVENT_KEY_03, 0));
        assertSame(player.playlist.get(0), player.currentSong);
        assertTrue(player.playlist.containsAll(songs));
        player.setQueue(0, songs);
        assertEquals(0, AppPrefs.prefs().getInt(EventKeyConstants.EVENT_KEY_03, 1));
    }

    @Test
    public void blockedSongsAreSkipped() throws Exception {
        List<Content> songs = LocalSongs.make(3, 1000);
        PlaybackManager player = PlaybackManager.getInstance();
        ConfigStore config = (ConfigStore) com.facebook.ads.ConfigHolder.remoteConfig().ภ;
        Map<String, String> active = config.activated;
        Map<String, String> blocked = new HashMap<>(active);
        blocked.put(com.facebook.ads.ConfigHolder.KEY_BLOCKED_SONGS, "101,102");
        config.activated = blocked;
        try {
            repeatMode(0);
            player.setQueue(1, songs);
            assertEquals(3, player.playlist.size());
            assertNotEquals(songs.get(1).genre, LocalSongs.loaded());

            // The last song blocked in repeat-one: the queue starts over.
            repeatMode(1);
            player.setQueue(2, songs);
            assertEquals(0, player.currentIndex);
            assertEquals(songs.get(0).genre, LocalSongs.loaded());

            // In repeat-all the next playable one after the blocked ones.
            repeatMode(2);
            player.setQueue(0, songs);
            player.playNext();
            assertEquals(0, player.currentIndex);
            assertEquals(songs.get(0).genre, LocalSongs.loaded());
        } finally {
            config.activated = active;
        }
    }

    @Test
    public void aRemoteSongIsResolvedPlayedAndFollowedByRelatedSongs() throws Exception {
        String base = HttpClient.baseUrl;
        HttpClient.baseUrl = CatalogueServer.start();
        try {
            Content song = new Content("song-abc", "Remote", "Singer", null, null);
            song.quality = Quality.STANDARD;
            song.kind = ItemType.SONG;
            PlaybackManager player = PlaybackManager.getInstance();
            repeatMode(1);
            player.playSong(song, null);
            long end = System.currentTimeMillis() + 30_000;
            while (System.currentTimeMillis() < end
                    && (player.prefetch == null || player.createPlayer().getPlaybackState() != 3)) {
                play(1);
            }
            assertEquals(HttpClient.baseUrl + "/audio/song-abc.wav", song.getPlayUrl());
            assertEquals(song.getPlayUrl(), LocalSongs.loaded());
            assertFalse(PlaybackManager.isExpired(song));
            assertSame(song, player.playlist.get(0));
            assertTrue(player.playlist.size() > 1);

            // The related songs play on after it, each resolved in turn.
            Content next = player.playlist.get(1);
            player.playNext();
            while (System.currentTimeMillis() < end && LocalSongs.loaded().equals(song.getPlayUrl())) {
                play(1);
            }
            assertEquals(HttpClient.baseUrl + "/audio/" + next.id + ".wav", LocalSongs.loaded());

            // Within its lifetime an address is played again at once, without asking; then it has expired.
            player.playPrevious();
            assertEquals(song.getPlayUrl(), LocalSongs.loaded());
            song.position -= 7 * 60 * 60 * 1000L;
            assertTrue(PlaybackManager.isExpired(song));
        } finally {
            HttpClient.baseUrl = base;
        }
    }

    @Test
    public void theNextSongIsCachedAheadAndPlaysFromItsCacheFile() throws Exception {
        String base = HttpClient.baseUrl;
        HttpClient.baseUrl = CatalogueServer.start();
        Screens.freshDatabase();
        ServiceController<DownloadService> service = null;
        try {
            List<Content> songs = LocalSongs.make(1, 1000);
            Content next = new Content("song-next", "Remote", "Singer", null, null);
            next.quality = Quality.STANDARD;
            next.kind = ItemType.SONG;
            songs.add(next);
            // repeat-one: the device song stays current while the next one is cached
            repeatMode(1);
            ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
            app.clearStartedServices();
            PlaybackManager player = PlaybackManager.getInstance();
            player.setQueue(0, songs);

            // Once the device song plays, the next one is handed to the download service to cache.
            Intent intent = null;
            for (int i = 0; i < 100 && intent == null; i++) {
                play(1);
                intent = app.getNextStartedService();
            }
            assertEquals(DownloadService.ACTION_RESUME, intent.getAction());
            service = Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
            Screens.waitUntil(() -> DownloadHelper.isCached(next));

            player.playNext();
            File cached = new File(FilePaths.cacheUri(HashUtils.digestHex(next.id)));
            assertEquals(cached.getPath(), LocalSongs.loaded());
            try (InputStream audio = new URL(HttpClient.baseUrl + "/audio/" + next.id + ".wav").openStream()) {
                assertArrayEquals(audio.readAllBytes(), Files.readAllBytes(cached.toPath()));
            }
        } finally {
            if (service != null) {
                service.destroy();
            }
            Screens.closeDatabase();
            HttpClient.baseUrl = base;
        }
    }
}
