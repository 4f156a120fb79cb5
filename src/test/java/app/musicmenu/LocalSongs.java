package app.musicmenu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import app.model.Content;
import app.model.Quality;

/** Songs on the device for the playback tests: short generated WAV files, and the player reset after a test. */
public final class LocalSongs {
    private LocalSongs() {
    }

    /** Songs "Song 0".."Song n-1" (ids 100..), each a mono 8 kHz WAV of the given length. */
    public static List<Content> make(int count, int millis) throws IOException {
        List<Content> songs = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Content song = new Content(String.valueOf(100 + i), "Song " + i, "Singer " + i, null, null);
            song.quality = Quality.LOCAL;
            song.genre = wav(new File(RuntimeEnvironment.getApplication().getCacheDir(), "song" + i + ".wav"), millis)
                    .getAbsolutePath();
            songs.add(song);
        }
        return songs;
    }

    /** A tone of the given length as a mono 8 kHz WAV file. */
    public static File wav(File file, int millis) throws IOException {
        int rate = 8000;
        int samples = rate * millis / 1000;
        ByteBuffer data = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        data.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            data.putShort((short) (Math.sin(i * 0.3) * 8000));
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data.array());
        }
        return file;
    }

    /** The uri that the player has loaded. */
    public static String loaded() {
        androidx.media3.common.MediaItem item = PlaybackManager.getInstance().createPlayer().getCurrentMediaItem();
        return item == null ? null : item.localConfiguration.uri.toString();
    }

    /** Drops the player singleton, so that the next test starts with an empty queue. */
    public static void reset() {
        PlaybackManager manager = PlaybackManager.instance;
        if (manager != null) {
            manager.mainHandler.removeCallbacks(manager.progressRunnable);
            manager.createPlayer().release();
            manager.mediaSession.release();
            PlaybackManager.instance = null;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
