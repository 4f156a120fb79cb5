/*
 * Writes one of three record types onto a SupportSQLiteStatement. The kind given at construction
 * chooses both the type bind casts value to and the SQL text createSql returns: 0 means
 * DeviceRecord with twelve placeholders, 1 means FlagRecord with four, and any other value means
 * TimingRecord with five. In every branch the last placeholder gets the same field as the first,
 * so those two positions always hold the same value. createSql's text for a kind must match the
 * placeholder count its bind branch fills.
 */
package app.db.binding;

import data.records.DeviceRecord;
import data.records.FlagRecord;
import data.records.TimingRecord;
import app.base.Database;
import persistence.SongDao;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.text.StringDecoder;

public final class RecordBinder extends SongDao {
    /**
     * Chooses the branch in both overrides; any value other than 0 or 1 takes the TimingRecord
     * path.
     */
    public final int kind;
    public final Object payload;

    /**
     * workflow and the constant 0 go to the SongDao constructor; payload and kind are stored
     * unchanged.
     */
    public RecordBinder(Object payload, Database workflow, int kind) {
        super(workflow, 0);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final String createSql() {
        // Each kind's text needs exactly the placeholders its bind branch writes: 12 for kind 0, 4
        // for kind 1 and 5 otherwise.
        switch (kind) {
            case 0:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case 1:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            default:
                return StringDecoder.decode(new byte[]{},
                        new byte[]{});
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement msg, Object value) {
        switch (kind) {
            case 0:
                DeviceRecord contract = (DeviceRecord) value;
                // Nullable fields go through bindNull when absent, since a null Long or String
                // must not reach bindLong or bindString; indices start at 1.
                if (((DeviceRecord) contract).endTime == null) {
                    msg.bindNull(1);
                } else {
                    msg.bindLong(1, ((DeviceRecord) contract).endTime);
                }
                if (((DeviceRecord) contract).name == null) {
                    msg.bindNull(2);
                } else {
                    msg.bindString(2, ((DeviceRecord) contract).name);
                }
                if (((DeviceRecord) contract).label == null) {
                    msg.bindNull(3);
                } else {
                    msg.bindString(3, ((DeviceRecord) contract).label);
                }
                if (((DeviceRecord) contract).category == null) {
                    msg.bindNull(4);
                } else {
                    msg.bindString(4, ((DeviceRecord) contract).category);
                }
                if (((DeviceRecord) contract).url == null) {
                    msg.bindNull(5);
                } else {
                    msg.bindString(5, ((DeviceRecord) contract).url);
                }
                if (((DeviceRecord) contract).startTime == null) {
                    msg.bindNull(6);
                } else {
                    msg.bindLong(6, ((DeviceRecord) contract).startTime);
                }
                if (((DeviceRecord) contract).title == null) {
                    msg.bindNull(7);
                } else {
                    msg.bindString(7, ((DeviceRecord) contract).title);
                }
                if (((DeviceRecord) contract).message == null) {
                    msg.bindNull(8);
                } else {
                    msg.bindString(8, ((DeviceRecord) contract).message);
                }
                // byteCount and sizeBytes are both nullable long columns, bound at 9 and 10.
                if (((DeviceRecord) contract).byteCount == null) {
                    msg.bindNull(9);
                } else {
                    msg.bindLong(9, ((DeviceRecord) contract).byteCount);
                }
                if (((DeviceRecord) contract).sizeBytes == null) {
                    msg.bindNull(10);
                } else {
                    msg.bindLong(10, ((DeviceRecord) contract).sizeBytes);
                }
                // code goes to placeholder 11 directly, with no null branch.
                msg.bindLong(11, ((DeviceRecord) contract).code);
                // Placeholder 12 repeats endTime from placeholder 1, so both get NULL or both get
                // the same number.
                if (((DeviceRecord) contract).endTime == null) {
                    msg.bindNull(12);
                    return;
                } else {
                    msg.bindLong(12, ((DeviceRecord) contract).endTime);
                    return;
                }
            case 1:
                FlagRecord program = (FlagRecord) value;
                // FlagRecord fills four placeholders: description at 1, name at 2, enabled at 3
                // and description again at 4.
                if (((FlagRecord) program).description == null) {
                    msg.bindNull(1);
                } else {
                    msg.bindString(1, ((FlagRecord) program).description);
                }
                if (((FlagRecord) program).name == null) {
                    msg.bindNull(2);
                } else {
                    msg.bindString(2, ((FlagRecord) program).name);
                }
                // SQLite has no boolean type, so enabled is stored as an integer: true binds 1 and
                // false binds 0.
                msg.bindLong(3, ((FlagRecord) program).enabled ? 1 : 0);
                // Placeholder 4 repeats description from placeholder 1; a null description makes
                // both NULL.
                if (((FlagRecord) program).description == null) {
                    msg.bindNull(4);
                    return;
                } else {
                    msg.bindString(4, ((FlagRecord) program).description);
                    return;
                }
            default:
                TimingRecord evaluationlog = (TimingRecord) value;
                // TimingRecord fills five placeholders: timestamp, tag, elapsedMs, attempt, then
                // timestamp again.
                if (((TimingRecord) evaluationlog).timestamp == null) {
                    msg.bindNull(1);
                } else {
                    msg.bindLong(1, ((TimingRecord) evaluationlog).timestamp);
                }
                if (((TimingRecord) evaluationlog).tag == null) {
                    msg.bindNull(2);
                } else {
                    msg.bindString(2, ((TimingRecord) evaluationlog).tag);
                }
                // elapsedMs and attempt are bound directly, with no null branch, unlike timestamp
                // and tag.
                msg.bindLong(3, ((TimingRecord) evaluationlog).elapsedMs);
                msg.bindLong(4, ((TimingRecord) evaluationlog).attempt);
                // Placeholder 5 repeats timestamp from placeholder 1, with the same null handling.
                if (((TimingRecord) evaluationlog).timestamp == null) {
                    msg.bindNull(5);
                    return;
                } else {
                    msg.bindLong(5, ((TimingRecord) evaluationlog).timestamp);
                    return;
                }
        }
    }
}
