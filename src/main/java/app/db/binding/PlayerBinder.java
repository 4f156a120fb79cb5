/*
 * Writes the fields of a ConfigRecord onto the numbered placeholders of a SupportSQLiteStatement.
 * The int kind, fixed at construction, picks both the SQL text createSql returns and how many
 * placeholders bindRecord fills. The two overrides are linked only through kind, so for each kind
 * the text from createSql must have exactly as many placeholders as bindRecord binds: one for kind
 * 0 and eleven for any other value.
 */
package app.db.binding;

import huam.hero.offline.roplix.xidb.AppDataBase;
import data.records.ConfigRecord;
import persistence.SongDao;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.text.StringDecoder;

public final class PlayerBinder extends SongDao {
    /**
     * Read by every switch in the class: 0 selects the one-placeholder form, and any other value,
     * including negatives, falls to the default form.
     */
    public final int kind;

    /**
     * kind is stored as given, with no range check; meta and the constant 0 go straight to the
     * SongDao constructor.
     */
    public PlayerBinder(AppDataBase meta, int kind) {
        super(meta, 0);
        this.kind = kind;
    }

    @Override
    public final String createSql() {
        // The SQL comes from StringDecoder over the two byte arrays, so changing which
        // placeholders a kind binds also means changing that kind's text here.
        switch (kind) {
            case 0:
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
                bindRecord(msg, (ConfigRecord) value);
                return;
            default:
                bindRecord(msg, (ConfigRecord) value);
                return;
        }
    }

    /**
     * Each nullable field is tested and sent through bindNull when absent, because passing a null
     * Long to bindLong would throw on unboxing; placeholder indices start at 1, as SQLite binding
     * requires.
     */
    public final void bindRecord(SupportSQLiteStatement msg, ConfigRecord config) {
        switch (kind) {
            case 0:
                // Kind 0 fills only placeholder 1, from endTime, and returns at once.
                if (((ConfigRecord) config).endTime == null) {
                    msg.bindNull(1);
                    return;
                } else {
                    msg.bindLong(1, ((ConfigRecord) config).endTime);
                    return;
                }
            default:
                // The default order is endTime, name, label, category, url, startTime, title,
                // message, retries, sizeBytes, then endTime again at 11.
                if (((ConfigRecord) config).endTime == null) {
                    msg.bindNull(1);
                } else {
                    msg.bindLong(1, ((ConfigRecord) config).endTime);
                }
                if (((ConfigRecord) config).name == null) {
                    msg.bindNull(2);
                } else {
                    msg.bindString(2, ((ConfigRecord) config).name);
                }
                if (((ConfigRecord) config).label == null) {
                    msg.bindNull(3);
                } else {
                    msg.bindString(3, ((ConfigRecord) config).label);
                }
                if (((ConfigRecord) config).category == null) {
                    msg.bindNull(4);
                } else {
                    msg.bindString(4, ((ConfigRecord) config).category);
                }
                if (((ConfigRecord) config).url == null) {
                    msg.bindNull(5);
                } else {
                    msg.bindString(5, ((ConfigRecord) config).url);
                }
                if (((ConfigRecord) config).startTime == null) {
                    msg.bindNull(6);
                } else {
                    msg.bindLong(6, ((ConfigRecord) config).startTime);
                }
                if (((ConfigRecord) config).title == null) {
                    msg.bindNull(7);
                } else {
                    msg.bindString(7, ((ConfigRecord) config).title);
                }
                if (((ConfigRecord) config).message == null) {
                    msg.bindNull(8);
                } else {
                    msg.bindString(8, ((ConfigRecord) config).message);
                }
                // retries goes to placeholder 9 with no null branch, unlike the fields around it.
                msg.bindLong(9, ((ConfigRecord) config).retries);
                if (((ConfigRecord) config).sizeBytes == null) {
                    msg.bindNull(10);
                } else {
                    msg.bindLong(10, ((ConfigRecord) config).sizeBytes);
                }
                // Placeholder 11 repeats endTime from placeholder 1, so a null endTime binds NULL
                // in both positions.
                if (((ConfigRecord) config).endTime == null) {
                    msg.bindNull(11);
                    return;
                } else {
                    msg.bindLong(11, ((ConfigRecord) config).endTime);
                    return;
                }
        }
    }
}
