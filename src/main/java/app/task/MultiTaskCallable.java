/*
 * Runs one of four background jobs picked by kind, using target as that job's input. Kinds 8, 9
 * and 10 read the song database through MusicLibraryManager, and kind 12 reads the repository it
 * is given. Every kind blocks, so call() belongs on a worker scheduler; its Object result must be
 * cast by the caller to the type of that kind.
 */
package app.task;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

import app.core.HashUtils;
import app.db.binding.DataRepository;
import app.model.Content;
import app.offline.MusicLibraryManager;
import app.search2.AdUnitLoader;
import app.storage.FilePaths;
import data.records.MetricsRecord;
import data.records.ParcelData;
import data.records.SampleRecord;

/**
 * A background task by kind: 12 the repository's country, 8 another stored song to refresh a home section
 * from, 9 the songs of a user playlist, 10 a cached song copied into the downloads folder.
 */
public final class MultiTaskCallable implements Callable<Object> {
    public final Object target;
    public final int kind;

    public MultiTaskCallable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        // Only 12, 8 and 9 are matched by value; any other kind, not just 10, falls to the copy
        // branch and needs a Content target.
        switch (kind) {
            case 12:
                return ((DataRepository) target).getCountry2();
            case 8: {
                List<MetricsRecord> songs = MusicLibraryManager.getInstance().database.getDownloadDao().getAll();
                List<MetricsRecord> others = new ArrayList<>();
                for (MetricsRecord song : songs) {
                    // A null target keeps every stored song; otherwise songs are matched by name,
                    // so a record with a null name would throw here.
                    if (target == null || !song.name.equals(((MetricsRecord) target).name)) {
                        others.add(song);
                    }
                }
                // With stored songs A, B and C and target B, the result is A or C at random; if B
                // is the only stored song, B itself comes back, and with none it is the target,
                // which may be null.
                return others.isEmpty() ? target : others.get(new Random().nextInt(others.size()));
            }
            case 9: {
                ArrayList<Content> songs = new ArrayList<>();
                for (Object entry : MusicLibraryManager.getInstance().database.getCacheDao()
                        .findByPlaylistId(((ParcelData) target).id)) {
                    // Each entry of the playlist is cast to SampleRecord, and its region becomes
                    // the song's description.
                    SampleRecord record = (SampleRecord) entry;
                    Content song = new Content(record.key, record.model, record.token, record.source, record.value);
                    song.description = record.region;
                    songs.add(song);
                }
                return songs;
            }
            default: {
                String id = ((Content) target).id;
                // Both files are named by the same hex digest of the song id, one in the cache
                // folder and one in the downloads folder.
                File cached = new File(FilePaths.cacheUri(HashUtils.digestHex(id)));
                File downloaded = new File(AdUnitLoader.buildUrl(HashUtils.digestHex(id)));
                // An existing download is never overwritten, and with no cached copy nothing is
                // copied.
                if (cached.exists() && !downloaded.exists()) {
                    AdUnitLoader.prepare();
                    try (InputStream in = new FileInputStream(cached); OutputStream out = new FileOutputStream(downloaded)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    } catch (Exception e) {
                        // The streams are closed before this block runs, so the partial download
                        // can be deleted before the error is rethrown.
                        downloaded.delete();
                        throw e;
                    }
                }
                // True also when the song was already downloaded, and false when there was neither
                // a cached copy nor a download.
                return downloaded.exists();
            }
        }
    }
}
