package huam.hero.offline.roplix.xidb;

import android.content.Context;

import androidx.room.Room;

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

public abstract class AppDataBase extends Database {
    public static AppDataBase instance;

    // Builds the database once; it opens on first use, and screens query it on the main thread.
    public static synchronized AppDataBase create(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDataBase.class, AppDataBase.class.getSimpleName())
                    .allowMainThreadQueries().build();
        }
        return instance;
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
