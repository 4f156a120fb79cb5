/*
 * Wraps an event's kind, config and origin. When built from the database, config is the database
 * and origin an insertion adapter for DeviceRecord, which the song lookups and updates use.
 */
package app.db.binding;

import app.base.Database;
import data.records.DeviceRecord;
import huam.hero.offline.roplix.xidb.AppDataBase;

/**
 * A test-suite event (kind, network config, origin); built from the database, the DAO of the resolved stream
 * addresses (DeviceRecord: name = song id).
 */
public final class TaskDao {
    public final int kind;
    public final Object config;
    public final Object origin;

    public TaskDao(int kind, Object config, Object origin) {
        this.kind = kind;
        this.config = config;
        this.origin = origin;
    }

    public TaskDao(AppDataBase database, int kind) {
        this(kind, database, new InsertionAdapter(null, database, DeviceRecord.class));
    }

    public DeviceRecord getSong(String songId) {
        // The first record whose name column equals the song id, or null when none match.
        return InsertionAdapter.first((Database) config, DeviceRecord.class, " WHERE `name` = ?", songId);
    }

    public DeviceRecord getBlob(String songId) {
        return getSong(songId);
    }

    public void updateSong(DeviceRecord record) {
        // Inserts or replaces the record inside a transaction and takes the row id. The record's
        // endTime gets that id only when it had none.
        Long id = ((Database) config).runInTransaction(() -> ((InsertionAdapter) origin).insertAndReturnId(record));
        if (record.endTime == null) {
            record.endTime = id;
        }
    }
}
