package app.search2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.core.HashUtils;
import app.core.Logger2;
import app.offline.MusicLibraryManager;
import app.storage.FilePaths;
import data.records.DeviceRecord;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Caches a song ahead of playback, one at a time: the stream address of the record (title) is
 * fetched into the cache file of the song (name = song id). lastRowId is the record being cached,
 * -1 while idle.
 */
public final class SearchRepository {
    public static SearchRepository instance;

    public volatile long lastRowId = -1L;
    private final OkHttpClient client = new OkHttpClient();

    /** Starts caching the record's song and answers how many records were taken (0 or 1). */
    public synchronized int insert(DeviceRecord record) {
        if (lastRowId != -1L || HashUtils.isEmpty(record.title) || HashUtils.isEmpty(record.name)) {
            return 0;
        }
        lastRowId = record.endTime == null ? 0L : record.endTime;
        Schedulers.io().scheduleDirect(() -> cache(record));
        return 1;
    }

    private void cache(DeviceRecord record) {
        File file = new File(FilePaths.cacheUri(HashUtils.digestHex(record.name)));
        try (Response response = client.newCall(new Request.Builder().url(record.title).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new java.io.IOException("HTTP " + response.code());
            }
            long size = 0;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    size += n;
                }
            }
            record.sizeBytes = size;
            record.code = 2;
        } catch (Exception e) {
            Logger2.errorWithThrowable(Logger2.throwableTag, e);
            file.delete();
            record.code = -1;
        } finally {
            MusicLibraryManager.getInstance().database.getSongDAO().updateSong(record);
            lastRowId = -1L;
        }
    }
}
