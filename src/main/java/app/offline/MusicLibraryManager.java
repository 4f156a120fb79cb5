/*
 * Keeps the offline music library in the app database in step with playback and downloads:
 * recently used songs, songs saved offline, playlist entries, download tasks and the song counts
 * shown on playlist rows. Each method reads and writes through DAOs reached from the shared
 * database field. It then either calls the registered download listeners with the changed song or
 * asks each refreshable to refresh. Songs move between Content objects and record types by copying
 * fields one at a time. Removals end in removeSongIfUnused, which drops the stored song row only
 * when nothing else refers to it. Most methods catch and log any exception, so a failure part way
 * through leaves earlier writes in place.
 */
package app.offline;

import android.database.Cursor;

import com.uband.mp3.and.R;

import huam.hero.offline.roplix.Xixi1App;
import huam.hero.offline.roplix.xidb.AppDataBase;

import java.util.ArrayList;

import app.core.HashUtils;
import app.core.Logger2;
import androidx.media3.common.BasePlayer;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.base.Database;
import app.db.binding.ComponentProvider;
import app.db.binding.MediationExtras;
import app.media.util.MediaUtilsKt;
import app.model.Content;
import app.model.ItemType;
import app.model.Quality;
import app.musicmenu.PlaybackManager;
import app.observe.DownloadListener;
import app.observe.Observer;
import app.text.StringDecoder;
import ui.home.HomeRunnable;

import data.records.ConfigRecord;
import data.records.FlagRecord;
import data.records.KeyValueRecord;
import data.records.MetricsRecord;
import data.records.ParcelData;
import data.records.SampleRecord;
import data.records.SessionRecord;
import data.records.TimingRecord;

public final class MusicLibraryManager {
   /**
    * Shared instance, created on the first getInstance call with no locking.
    */
   public static MusicLibraryManager instance;
   public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
   /**
    * Assigned from outside this class; every DAO access goes through it, so it must be set before
    * any other method runs.
    */
   public AppDataBase database;
   /**
    * DownloadListener objects; notifyListeners calls onChanged on each, and cancelQueuedDownload
    * calls onRemoved on each.
    */
   public final ArrayList listeners = new ArrayList();
   /**
    * Observers that are cast to HomeRunnable when refreshed, so an element of any other type makes
    * the refresh loops throw.
    */
   public final ArrayList refreshables = new ArrayList();

   // Stores the song as a recently used one unless it is a remote source, then notifies listeners.
   public void addToRecent(Content song) {
      if(song == null) {
         return;
      }

      try {
         PlaybackManager.getInstance();
         if(!PlaybackManager.isRemoteSource(song)) {
            // Deleting any row with the same id first leaves one fresh row stamped with the
            // current time instead of a duplicate.
            MetricsRecord existing = this.database.getDownloadDao().findById(song.id);
            if(existing != null) {
               this.database.getDownloadDao().delete(existing);
            }

            String subtitle = song.subtitle;
            MetricsRecord record = new MetricsRecord();
            record.name = song.id;
            record.label = song.title;
            record.category = subtitle;
            record.url = song.artist;
            record.message = song.description;
            // Recent entries created here get zero, while saveCompletedDownload stores the task's
            // creation time in this field.
            record.startTime = 0L;
            record.title = song.album;
            ItemType kind = song.kind;
            if(kind != null) {
               record.host = kind.toString();
            }

            // sizeBytes holds the time of insertion in milliseconds.
            record.sizeBytes = System.currentTimeMillis();
            this.database.getDownloadDao().insert(record);
         }

         // Listeners are told even when the song is a remote source and nothing was stored.
         this.notifyListeners(song);
      } catch (Exception e) {
         Logger2.errorWithThrowable(Logger2.defaultTag, e);
      }
   }

   public static MusicLibraryManager getInstance() {
      if(instance == null) {
         instance = new MusicLibraryManager();
      }

      return instance;
   }

   public void notifyListeners(Object item) {
      // Listeners are called in the order they were added; adding or removing one from inside a
      // callback breaks this for-each loop.
      for(DownloadListener listener : (ArrayList<DownloadListener>)this.listeners) {
         listener.onChanged(item);
      }

   }

   /**
    * No duplicate check: a listener added twice gets two callbacks per change, and removeListener
    * takes out one copy at a time.
    */
   public void addListener(DownloadListener listener) {
      this.listeners.add(listener);
   }

   public void addSongToPlaylist(ParcelData playlist, Content song) {
      if(playlist != null) {
         try {
            // Stored as a flag: 1 when the song has any quality other than NONE, otherwise 0.
            int retryCount = song.quality != Quality.NONE ? 1 : 0;
            SampleRecord entry = new SampleRecord();
            entry.key = song.id;
            entry.model = song.title;
            entry.token = song.subtitle;
            entry.region = song.description;
            entry.value = song.album;
            entry.source = song.artist;
            entry.retryCount = retryCount;
            // expiresAt holds the playlist id, the link that findByPlaylistId and
            // findBySongAndPlaylist use.
            entry.expiresAt = playlist.id;
            entry.durationMs = System.currentTimeMillis();
            getInstance().database.getCacheDao().insert(entry);
            // The entries are read back after the insert, so the count includes the new song; e.g.
            // adding a third song sets height to 3, and the first entry's artist becomes mediaUrl.
            ArrayList entries = getInstance().database.getCacheDao().findByPlaylistId(playlist.id);
            if(entries.size() > 0) {
               playlist.mediaUrl = ((SampleRecord)entries.get(0)).source;
               playlist.bitrate = System.currentTimeMillis();
               playlist.height = entries.size();
               getInstance().database.getArtistDao().upsert(playlist);
            }

            // Observers are refreshed even when the read-back list is empty and the playlist row
            // was left unchanged.
            for(Observer observer : (ArrayList<Observer>)this.refreshables) {
               ((HomeRunnable)observer).refresh();
            }
         } catch (Exception e) {
            Logger2.errorWithThrowable(Logger2.defaultTag, e);
         }
      }

   }

   // Replaces any stored record that has the same key with the given one.
   public void cacheSongMetadata(KeyValueRecord record) {
      String key = record.key;
      // Null, empty and all-whitespace keys count as blank, and the record is then ignored.
      boolean blank = true;
      if(key != null && key.length() > 0) {
         for(int i = 0; i < key.length(); i++) {
            if(!Character.isWhitespace(key.charAt(i))) {
               blank = false;
               break;
            }
         }
      }

      if(!blank && !HashUtils.isEmpty(record.key)) {
         ComponentProvider trackDao = this.database.getTrackDao();
         String lookupKey = record.key;
         KeyValueRecord existing = null;
         KeyValueRecord found = trackDao.findByKey(lookupKey);
         if(found != null) {
               existing = found;
            }

         // The delete and the upsert run in two separate transactions, so a failure between them
         // leaves no row for the key.
         if(existing != null) {
            ComponentProvider deleteDao = this.database.getTrackDao();
            Database deleteDb = (Database)deleteDao.contextProvider;
            // No exception is caught in this method; anything thrown here or in the DAO calls
            // reaches the caller.
            deleteDb.assertNotMainThread();
            deleteDb.beginTransaction();
            // endTransaction sits in finally so the transaction is closed even if delete throws;
            // setTransactionSuccessful is reached only when delete returns.
            try {
               deleteDao.delete(existing);
               deleteDb.setTransactionSuccessful();
            } finally {
               deleteDb.endTransaction();
            }
         }

         ComponentProvider insertDao = this.database.getTrackDao();
         Database insertDb = (Database)insertDao.contextProvider;
         insertDb.assertNotMainThread();
         insertDb.beginTransaction();
         try {
            ((MediationExtras)insertDao.fontProvider).upsert(record);
            insertDb.setTransactionSuccessful();
         } finally {
            insertDb.endTransaction();
         }
      }
   }

   public void cancelQueuedDownload(Content song) {
      // Either way the song ends with a flag row whose enabled field is true; a new row keeps the
      // song id in description.
      FlagRecord flag = this.database.getFavoriteDao().findById(song.id);
      if(flag != null) {
         flag.enabled = true;
         this.database.getFavoriteDao().insert(flag);
      } else {
         flag = new FlagRecord();
         flag.description = song.id;
         flag.name = song.title;
         flag.enabled = true;
         this.database.getFavoriteDao().insert(flag);
      }

      // Drop the song from the play queue and keep the current position consistent.
      PlaybackManager manager = PlaybackManager.getInstance();
      // Only the first queue entry with a matching id is removed, because of the break below.
      for(int index = 0; index < manager.playlist.size(); index++) {
         ArrayList queue = manager.playlist;
         if(!song.id.equals(((Content)queue.get(index)).id)) {
            continue;
         }

         queue.remove(queue.get(index));
         // Entries before the current one shift it down; e.g. current 4 and removed index 2 gives
         // current 3.
         if(index < manager.currentIndex) {
            manager.currentIndex--;
         }
         Content current = manager.currentSong;
         // When the removed song is the one playing, e.g. both indexes 2, the index drops to 1
         // before advanceTrack is called.
         if(current != null && manager.isPlaying && song.id.equals(current.id)) {
            int currentIndex = manager.currentIndex;
            if(currentIndex >= index) {
               currentIndex--;
               manager.currentIndex = currentIndex;
            }

            // With nothing left in the queue, playback stops, the player's items are cleared and
            // position and song are reset.
            if(queue.size() > 0) {
               manager.advanceTrack();
            } else {
               manager.pause();
               ((BasePlayer)manager.player).clearMediaItems();
               manager.currentSong = null;
               manager.currentIndex = 0;
            }
         }
         break;
      }

      // The type 5 playlist row gets as its count the number of results from queryLocalSongs,
      // which is called with a null argument.
      ParcelData playlist = this.database.getArtistDao().findByType(5);
      if(playlist != null) {
         playlist.height = com.bumptech.glide.AppHelpers.queryLocalSongs(Xixi1App.getContext(), (String)null).size();
         this.updatePlaylist(playlist);
      }

      for(DownloadListener listener : (ArrayList<DownloadListener>)this.listeners) {
         listener.onRemoved(song);
      }

   }

   public void onDownloadUpdated(SessionRecord task) {
      try {
         // The stored row is found by updatedAt, which saveDownloadTask fills with the id returned
         // by upsert.
         SessionRecord stored = this.database.getPlaylistDao().findById(task.updatedAt);
         if(stored != null) {
            this.database.getPlaylistDao().upsert(task);
            // This runs on every update with sequence 2, even when the stored row already had
            // sequence 2, and each run adds one to the type 0 count.
            if(task.sequence == 2) {
               this.updateOfflineCount();
            }

            // Compares against the row read before the upsert, so listeners hear only of sequence
            // changes.
            if(stored.sequence != task.sequence) {
               this.notifyListeners(new Content(task.sessionId, task.locale, task.deviceId, task.appVersion, task.userAgent));
            }
         }
      } catch (Exception e) {
         Logger2.errorWithThrowable(Logger2.defaultTag, e);
      }
   }

   // Bumps the song's counter at most once a minute and adds it to recent once the counter reaches the threshold.
   public void recordFailure(Content song, int threshold) {
      if(song == null) {
         return;
      }

      try {
         TimingRecord timing = this.database.getSettingsDao().findById(song.id);
         if(timing != null) {
            // One-minute window: calls at 0 s, 30 s and 70 s give attempt 1, then 1 again, then 2.
            if(System.currentTimeMillis() - timing.elapsedMs > 60000L) {
               ++timing.attempt;
               timing.elapsedMs = System.currentTimeMillis();
               this.database.getSettingsDao().upsert(timing);
            }
         } else {
            timing = new TimingRecord();
            timing.tag = song.id;
            timing.elapsedMs = System.currentTimeMillis();
            // A new record starts at 1, so a threshold of 1 adds the song on its first call.
            timing.attempt = 1;
            this.database.getSettingsDao().upsert(timing);
         }

         // Once the threshold is reached, every later call runs addToRecent again and gives the
         // recent row a new time stamp.
         if(timing.attempt >= threshold) {
            this.addToRecent(song);
         }
      } catch (Exception e) {
         Logger2.errorWithThrowable(Logger2.defaultTag, e);
      }

   }

   public void removeListener(DownloadListener listener) {
      if(listener != null) {
         ArrayList list = this.listeners;
         // Only the first occurrence is removed; a null listener is ignored.
         if(list.contains(listener)) {
            list.remove(listener);
         }
      }

   }

   public void removeOfflineSong(Content song) {
      try {
         ConfigRecord record = this.database.getHistoryDao().findById(song.id);
         this.database.getHistoryDao().delete(record);
         // Runs after the offline row is deleted, so that row no longer counts as a reference to
         // the song.
         this.removeSongIfUnused(song);
         // The type 1 count is recomputed from all offline rows rather than decremented.
         int count = ((ArrayList)this.database.getHistoryDao().getAll()).size();
         ParcelData playlist = this.database.getArtistDao().findByType(1);
         if(playlist != null) {
            playlist.height = count;
            this.database.getArtistDao().upsert(playlist);
            for(Observer observer : (ArrayList<Observer>)this.refreshables) {
               ((HomeRunnable)observer).refresh();
            }
         }
      } catch (Exception e) {
         Logger2.errorWithThrowable(Logger2.defaultTag, e);
      }
   }

   public void removePlaylistSongs(ParcelData playlist) {
      try {
         // Each entry is deleted before its song is checked, so the entry itself is not counted as
         // a reference; the playlist row's count is left as it was.
         ArrayList entries = this.database.getCacheDao().findByPlaylistId(playlist.id);
         if(entries.size() > 0) {
            for(SampleRecord entry : (ArrayList<SampleRecord>)entries) {
               this.database.getCacheDao().delete(entry);
               // Rebuilds the song with the fields in the same order addSongToPlaylist stored
               // them.
               this.removeSongIfUnused(new Content(entry.key, entry.model, entry.token, entry.source, entry.value));
            }
         }
      } catch (Exception e) {
         Logger2.errorWithThrowable(Logger2.defaultTag, e);
      }
   }

   public void removeSongFromPlaylist(ParcelData playlist, Content song) {
      try {
         SampleRecord entry = this.database.getCacheDao().findBySongAndPlaylist(song.id, playlist.id);
         if(entry != null) {
            this.database.getCacheDao().delete(entry);
            ArrayList entries = this.database.getCacheDao().findByPlaylistId(playlist.id);
            // The cover source changes only while entries remain; removing the last one sets
            // height to 0 and keeps the old mediaUrl.
            if(entries.size() > 0) {
               playlist.mediaUrl = ((SampleRecord)entries.get(0)).source;
            }

            playlist.height = entries.size();
            this.updatePlaylist(playlist);
            getInstance().removeSongIfUnused(song);
         }
      } catch (Exception e) {
         Logger2.errorWithThrowable(Logger2.defaultTag, e);
      }
   }

   // Deletes the stored song record once no download, offline entry or playlist refers to it.
   public void removeSongIfUnused(Content song) {
      if(song == null) {
         return;
      }

      try {
         MetricsRecord record = this.database.getDownloadDao().findById(song.id);
         if(record != null) {
            // The three references checked are a download task, an offline entry and an entry in
            // any playlist.
            SessionRecord task = this.database.getPlaylistDao().findByTrackId(song.id);
            ConfigRecord offline = this.database.getHistoryDao().findById(song.id);
            SampleRecord entry = this.database.getCacheDao().findBySong(song.id);
            if(task == null && offline == null && entry == null) {
               this.database.getDownloadDao().delete(record);
            }
         }

         // Listeners are told even when the row is kept or was never stored.
         this.notifyListeners(song);
      } catch (Exception e) {
         Logger2.errorWithThrowable(Logger2.defaultTag, e);
      }
   }

   public void saveCompletedDownload(SessionRecord task) {
      try {
         // Same replace-then-insert order as addToRecent, so a finished download appears once,
         // with a new time stamp.
         MetricsRecord existing = this.database.getDownloadDao().findById(task.sessionId);
         if(existing != null) {
            this.database.getDownloadDao().delete(existing);
         }

         String deviceId = task.deviceId;
         MetricsRecord record = new MetricsRecord();
         record.name = task.sessionId;
         record.label = task.locale;
         record.category = deviceId;
         record.url = task.appVersion;
         record.startTime = task.createdAt;
         record.title = task.userAgent;
         record.message = task.platform;
         // Tasks carry no item kind, so host is stored empty.
         record.host = "";
         record.sizeBytes = System.currentTimeMillis();
         this.database.getDownloadDao().insert(record);
         this.notifyListeners(new Content(task.sessionId, task.locale, deviceId, task.appVersion, task.userAgent));
      } catch (Exception e) {
         Logger2.errorWithThrowable(Logger2.defaultTag, e);
      }

   }

   public void saveDownloadTask(SessionRecord task) {
      try {
         Long id = this.database.getPlaylistDao().upsert(task);
         // Writing the id back lets onDownloadUpdated find this row again by updatedAt.
         if(task.updatedAt == null) {
            task.updatedAt = id;
         }

         if(task.sequence == 2) {
            this.updateOfflineCount();
         }

         // Unlike onDownloadUpdated, this always notifies listeners.
         this.notifyListeners(new Content(task.sessionId, task.locale, task.deviceId, task.appVersion, task.userAgent));
      } catch (Exception e) {
         Logger2.errorWithThrowable(Logger2.defaultTag, e);
      }
   }

   public void saveOfflineSong(Content song) {
      try {
         int retries = song.quality != Quality.NONE ? 1 : 0;
         ConfigRecord record = new ConfigRecord();
         record.name = song.id;
         record.label = song.title;
         record.category = song.subtitle;
         record.url = song.artist;
         record.title = song.album;
         record.message = song.description;
         record.retries = retries;
         record.sizeBytes = System.currentTimeMillis();
         this.database.getHistoryDao().insert(record);
         // Also stores a recent row, which removeSongIfUnused later deletes once no reference to
         // the song remains.
         this.addToRecent(song);
         ParcelData playlist = this.database.getArtistDao().findByType(1);
         if(playlist != null) {
            // The type 1 count is the total number of offline rows after the insert.
            int count = ((ArrayList)this.database.getHistoryDao().getAll()).size();
            playlist.bitrate = System.currentTimeMillis();
            playlist.height = count;
            this.updatePlaylist(playlist);
            for(Observer observer : (ArrayList<Observer>)this.refreshables) {
               ((HomeRunnable)observer).refresh();
            }
         }
      } catch (Exception e) {
         Logger2.errorWithThrowable(Logger2.defaultTag, e);
      }

   }

   // The stored songs, the most recent first.
   public ArrayList<Content> getSongs() {
      ArrayList<Content> songs = new ArrayList<>();
      for(MetricsRecord record : this.database.getDownloadDao().getAll()) {
         songs.add(new Content(record.name, record.label, record.category, record.url, record.title));
      }

      return songs;
   }

   public ArrayList getAllDownloadTasks() {
      try {
         return this.database.getPlaylistDao().getAllRows();
      } catch (Exception e) {
         // Returns null on failure instead of an empty list, so callers must check for null.
         Logger2.errorWithThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
         return null;
      }
   }

   public void updateOfflineCount() {
      try {
         ParcelData playlist = this.database.getArtistDao().findByType(0);
         if(playlist != null) {
            playlist.bitrate = System.currentTimeMillis();
            // Adds one per call instead of recounting, so the count stays right only if it is
            // called once per completed task.
            ++playlist.height;
            this.database.getArtistDao().upsert(playlist);
         } else {
            // With no type 0 row yet, one is created with the localized offline-songs name and a
            // count of all download tasks.
            int count = this.database.getPlaylistDao().getAll().size();
            ParcelData created = new ParcelData();
            created.sourceName = Xixi1App.getContext().getString(R.string.offline_songs);
            created.height = count;
            created.bitrate = System.currentTimeMillis();
            this.database.getArtistDao().upsert(created);
         }

         for(Observer observer : (ArrayList<Observer>)this.refreshables) {
            ((HomeRunnable)observer).refresh();
         }
      } catch (Exception e) {
         Logger2.errorWithThrowable(Logger2.defaultTag, e);
      }
   }

   public void updatePlaylist(ParcelData playlist) {
      try {
         // The returned id is written back to an unsaved playlist so callers holding the object
         // see the id it was stored under.
         Long id = this.database.getArtistDao().upsert(playlist);
         if(playlist.id == null) {
            playlist.id = id;
         }

         for(Observer observer : (ArrayList<Observer>)this.refreshables) {
            ((HomeRunnable)observer).refresh();
         }
      } catch (Exception e) {
         Logger2.errorWithThrowable(Logger2.defaultTag, e);
      }
   }
}
