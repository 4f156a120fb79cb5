/*
 * Keeps one Room database for the whole process. create() builds it the first time it is called
 * and registers DefaultPlaylists, which seeds two playlist rows when the database file is first
 * created. Room generates the bodies of the abstract DAO getters. The alias methods below them
 * return those same DAOs under other names, and several aliases lead to one DAO.
 */
package huam.hero.offline.roplix.xidb;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.uband.mp3.and.R;

import app.base.Database;

import app.db.binding.ComponentProvider;
import app.db.binding.ArtistResultBinding;
import app.db.binding.AdDao;
import app.db.binding.CategoryBinding;
import app.db.binding.TaskDao;
import app.db.binding.DownloadWorker;
import app.db.binding.DispatchHolder;
import app.db.binding.MediationExtras;
import app.db.binding.DataRepository;
import data.records.ParcelData;

public abstract class AppDataBase extends Database {
    /**
     * Written only inside create(), which is synchronized, so code that reads this field before
     * the first create() call sees null.
     */
    public static AppDataBase instance;

    // Builds the database once; it opens on first use, and screens query it on the main thread.
    public static synchronized AppDataBase create(Context context) {
        if (instance == null) {
            // Uses the application context so the singleton holds no activity. The database file
            // is named after the class's simple name.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDataBase.class, AppDataBase.class.getSimpleName())
                    .allowMainThreadQueries().addCallback(new DefaultPlaylists(context.getApplicationContext())).build();
        }
        return instance;
    }

    // A new database starts with the liked songs (type 1) and the local songs (type 5) as playlists of their own, which
    // the library keeps counting and the add-songs screen offers as sources (the downloads get theirs with the first one).
    public static final class DefaultPlaylists extends RoomDatabase.Callback {
        /**
         * Needed only to resolve the localized playlist names inside onCreate.
         */
        public final Context context;

        public DefaultPlaylists(Context context) {
            this.context = context;
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            for (int type : new int[]{1, 5}) {
                ContentValues playlist = new ContentValues();
                // Type 1 gets the liked-songs name and every other type, here only 5, gets the
                // local-songs name.
                playlist.put("sourceName", context.getString(type == 1 ? R.string.liked_songs : R.string.local_songs));
                // The type goes into the "width" column, and "bitrate" holds the creation time in
                // milliseconds.
                playlist.put("width", type);
                playlist.put("height", 0);
                playlist.put("bitrate", System.currentTimeMillis());
                playlist.put("isLive", 0);
                // Writes straight into the table named after ParcelData, bypassing any DAO; with
                // CONFLICT_REPLACE, a row that clashes with a unique key replaces the existing one
                // instead of failing.
                db.insert(ParcelData.class.getSimpleName(), SQLiteDatabase.CONFLICT_REPLACE, playlist);
            }
        }
    }

    public abstract ComponentProvider getTrackDao();

    public abstract ArtistResultBinding getPlaylistDao();

    public abstract AdDao getDownloadDao();

    public abstract CategoryBinding getArtistDao();

    public abstract TaskDao getAlbumDao();

    public abstract DownloadWorker getHistoryDao();

    public abstract DispatchHolder getFavoriteDao();

    public abstract MediationExtras getSettingsDao();

    public abstract DataRepository getCacheDao();

    // The DAOs under the names that callers use.
    public CategoryBinding playlistDao() {
        return getArtistDao();
    }

    /**
     * This and the seven aliases after it all return the same getPlaylistDao() object.
     */
    public ArtistResultBinding downloadDao() {
        return getPlaylistDao();
    }

    public ArtistResultBinding sessionDao() {
        return getPlaylistDao();
    }

    public ArtistResultBinding getSessionDao() {
        return getPlaylistDao();
    }

    public ArtistResultBinding taskDao() {
        return getPlaylistDao();
    }

    public ArtistResultBinding offlineDao() {
        return getPlaylistDao();
    }

    public ArtistResultBinding artistResultBinding() {
        return getPlaylistDao();
    }

    public ArtistResultBinding worker() {
        return getPlaylistDao();
    }

    public ArtistResultBinding getMusicTaskDAO() {
        return getPlaylistDao();
    }

    public DownloadWorker favoriteDao() {
        return getHistoryDao();
    }

    public DownloadWorker likeDao() {
        return getHistoryDao();
    }

    public DataRepository songDao() {
        return getCacheDao();
    }

    public DispatchHolder getFlagDao() {
        return getFavoriteDao();
    }

    public TaskDao getSongDAO() {
        return getAlbumDao();
    }

    public ComponentProvider searchHistoryDao() {
        return getTrackDao();
    }
}
