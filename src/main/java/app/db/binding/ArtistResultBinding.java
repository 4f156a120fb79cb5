/*
 * Serves either as a list screen's views or as the DAO of download tasks, chosen by the
 * constructor. Each field has two names, one for each use. In the DAO form, root is the database
 * and header the InsertionAdapter for SessionRecord. The many song-id lookups all lead to
 * findByTrackId. getAll keeps only rows whose sequence is 2.
 */
package app.db.binding;

import androidx.appcompat.widget.LinearLayoutCompat;

import java.util.ArrayList;

import app.base.Database;
import data.records.SessionRecord;
import huam.hero.offline.roplix.xidb.AppDataBase;

/**
 * A list screen's views (root, then header and list, or empty view and grid, or cover and title); built from the
 * database, the DAO of the download tasks (SessionRecord: sessionId = song id, sequence 0/1 running, 2 done).
 */
public final class ArtistResultBinding {
    public final Object root;
    public final Object header;
    public final Object recyclerView;
    public final Object musicGrid;
    public final Object callback;
    public final int kind;

    /**
     * The first view fills both header and callback, and the second fills recyclerView and
     * musicGrid. The last int is ignored.
     */
    public ArtistResultBinding(LinearLayoutCompat root, Object first, Object second, int kind, int unused) {
        this.root = root;
        this.header = this.callback = first;
        this.recyclerView = this.musicGrid = second;
        this.kind = kind;
    }

    public ArtistResultBinding(AppDataBase database, int kind) {
        this.root = database;
        this.header = this.callback = new InsertionAdapter(this, database, SessionRecord.class);
        // The list fields stay null in the DAO form.
        this.recyclerView = this.musicGrid = null;
        this.kind = kind;
    }

    public LinearLayoutCompat getRoot() {
        // The cast throws ClassCastException on an instance built from the database.
        return (LinearLayoutCompat) root;
    }

    /**
     * Runs in a transaction and returns the id that the adapter reports for the written row.
     */
    public Long upsert(SessionRecord task) {
        return ((Database) root).runInTransaction(() -> ((InsertionAdapter) header).insertAndReturnId(task));
    }

    public void updateTask(SessionRecord task) {
        // An update is just this insert, so whether it replaces an existing row depends on the
        // adapter's insert.
        upsert(task);
    }

    public SessionRecord findById(Long id) {
        // The Long id is matched against updatedAt.
        return InsertionAdapter.first((Database) root, SessionRecord.class, " WHERE `updatedAt` = ?", id);
    }

    public SessionRecord findByTrackId(String songId) {
        return InsertionAdapter.first((Database) root, SessionRecord.class, " WHERE `sessionId` = ?", songId);
    }

    // The task of a song, under the names that callers use.
    public SessionRecord findById(String songId) {
        return findByTrackId(songId);
    }

    public SessionRecord getById(String songId) {
        return findByTrackId(songId);
    }

    public SessionRecord getTask(String songId) {
        return findByTrackId(songId);
    }

    public SessionRecord findTask(String songId) {
        return findByTrackId(songId);
    }

    public SessionRecord getDownloadTask(String songId) {
        return findByTrackId(songId);
    }

    public SessionRecord getSongTask(String songId) {
        return findByTrackId(songId);
    }

    public SessionRecord findByKey(String songId) {
        return findByTrackId(songId);
    }

    public SessionRecord findBySequence(String songId) {
        // Despite its name, this matches sessionId like the other aliases, not sequence.
        return findByTrackId(songId);
    }

    public SessionRecord findSession(String songId) {
        return findByTrackId(songId);
    }

    public ArrayList<SessionRecord> getAllRows() {
        // An empty clause means no filter, so every task row is returned, running or done.
        return InsertionAdapter.query((Database) root, SessionRecord.class, "");
    }

    // The finished downloads.
    public ArrayList<SessionRecord> getAll() {
        // With sequence 2, tasks at 0 or 1, still running, are left out.
        return InsertionAdapter.query((Database) root, SessionRecord.class, " WHERE `sequence` = ?", 2);
    }

    public ArrayList<SessionRecord> getOfflineSongs() {
        return getAll();
    }
}
