package huam.hero.offline.roplix.xidb;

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
    public abstract ComponentProvider getTrackDao();

    public abstract ArtistResultBinding getPlaylistDao();

    public abstract AdDao getDownloadDao();

    public abstract CategoryBinding getArtistDao();

    public abstract TaskDao getAlbumDao();

    public abstract DownloadWorker getHistoryDao();

    public abstract DispatchHolder getFavoriteDao();

    public abstract MediationExtras getSettingsDao();

    public abstract DataRepository getCacheDao();
}
