/*
 * Serves either as the splash screen's views or as the DAO of stored songs, depending on which
 * constructor built it. In the DAO form, root holds the database, progressBar an InsertionAdapter
 * for MetricsRecord and percentText a SessionBinder. The query methods cast these fields, so
 * calling them on a view-built instance throws ClassCastException.
 */
package app.db.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import app.base.Database;
import data.records.MetricsRecord;
import huam.hero.offline.roplix.xidb.AppDataBase;

/** The splash screen's views; built from the database, the DAO of the stored songs (MetricsRecord, name = song id). */
public final class AdDao {
    public final Object root;
    public final Object progressBar;
    public final Object percentText;

    public AdDao(ConstraintLayout root, Object progressBar, Object percentText) {
        this.root = root;
        this.progressBar = progressBar;
        this.percentText = percentText;
    }

    public AdDao(AppDataBase database) {
        this.root = database;
        this.progressBar = new InsertionAdapter(this, database, MetricsRecord.class);
        this.percentText = new SessionBinder(database, 0);
    }

    public MetricsRecord findById(String songId) {
        return InsertionAdapter.first((Database) root, MetricsRecord.class, " WHERE `name` = ?", songId);
    }

    // The stored songs, the most recently stored first.
    public ArrayList<MetricsRecord> getAll() {
        return InsertionAdapter.query((Database) root, MetricsRecord.class, " ORDER BY `sizeBytes` DESC");
    }

    /**
     * Insertion runs inside a database transaction.
     */
    public void insert(MetricsRecord record) {
        ((Database) root).runInTransaction(() -> ((InsertionAdapter) progressBar).insert(record));
    }

    public void delete(MetricsRecord record) {
        // The match is on endTime, not on the song id, so every row that shares the record's
        // endTime is deleted.
        InsertionAdapter.delete((Database) root, MetricsRecord.class, " WHERE `endTime` = ?", record.endTime);
    }
}
