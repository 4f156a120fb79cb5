/*
 * Writes the fields of a MetricsRecord onto a SupportSQLiteStatement, with the int kind given at
 * construction choosing both the SQL text from createSql and which placeholders bindRecord fills.
 * Kind 0 binds only endTime at placeholder 1, and every other kind binds eleven. The layout
 * follows PlayerBinder's, except that placeholder 9 takes the nullable string host. createSql's
 * text for a kind must declare as many placeholders as bindRecord fills for it.
 */
package app.db.binding;

import huam.hero.offline.roplix.xidb.AppDataBase;
import data.records.MetricsRecord;
import persistence.SongDao;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.text.StringDecoder;

public final class SessionBinder extends SongDao {
    /**
     * Read by every switch here: 0 selects the single-placeholder form, and anything else selects
     * the eleven-placeholder form.
     */
    public final int kind;

    /**
     * kind is kept unchecked; meta and the constant 0 go to the SongDao constructor.
     */
    public SessionBinder(AppDataBase meta, int kind) {
        super(meta, 0);
        this.kind = kind;
    }

    @Override
    public final String createSql() {
        // The text is decoded by StringDecoder from the two byte arrays, and it must stay in step
        // with the placeholders bindRecord writes for the same kind.
        switch (kind) {
            case 0:
                return StringDecoder.decode(new byte[]{},
                        new byte[]{});
            default:
                return StringDecoder.decode(new byte[]{},
                        new byte[]{});
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement msg, Object value) {
        switch (kind) {
            case 0:
                bindRecord(msg, (MetricsRecord) value);
                return;
            default:
                bindRecord(msg, (MetricsRecord) value);
                return;
        }
    }

    /**
     * Every field here is nullable and tested first, so bindNull is used instead of letting a null
     * Long unbox in bindLong or a null String reach bindString; indices start at 1.
     */
    public final void bindRecord(SupportSQLiteStatement msg, MetricsRecord runtime) {
        switch (kind) {
            case 0:
                // Kind 0 binds placeholder 1 from endTime and returns without touching the other
                // fields.
                if (((MetricsRecord) runtime).endTime == null) {
                    msg.bindNull(1);
                    return;
                } else {
                    msg.bindLong(1, ((MetricsRecord) runtime).endTime);
                    return;
                }
            default:
                // The default order is endTime, name, label, category, url, startTime, title,
                // message, host, sizeBytes, then endTime again.
                if (((MetricsRecord) runtime).endTime == null) {
                    msg.bindNull(1);
                } else {
                    msg.bindLong(1, ((MetricsRecord) runtime).endTime);
                }
                if (((MetricsRecord) runtime).name == null) {
                    msg.bindNull(2);
                } else {
                    msg.bindString(2, ((MetricsRecord) runtime).name);
                }
                if (((MetricsRecord) runtime).label == null) {
                    msg.bindNull(3);
                } else {
                    msg.bindString(3, ((MetricsRecord) runtime).label);
                }
                if (((MetricsRecord) runtime).category == null) {
                    msg.bindNull(4);
                } else {
                    msg.bindString(4, ((MetricsRecord) runtime).category);
                }
                if (((MetricsRecord) runtime).url == null) {
                    msg.bindNull(5);
                } else {
                    msg.bindString(5, ((MetricsRecord) runtime).url);
                }
                if (((MetricsRecord) runtime).startTime == null) {
                    msg.bindNull(6);
                } else {
                    msg.bindLong(6, ((MetricsRecord) runtime).startTime);
                }
                if (((MetricsRecord) runtime).title == null) {
                    msg.bindNull(7);
                } else {
                    msg.bindString(7, ((MetricsRecord) runtime).title);
                }
                if (((MetricsRecord) runtime).message == null) {
                    msg.bindNull(8);
                } else {
                    msg.bindString(8, ((MetricsRecord) runtime).message);
                }
                // host is a string at placeholder 9, where ConfigRecord's layout binds the long
                // retries.
                if (((MetricsRecord) runtime).host == null) {
                    msg.bindNull(9);
                } else {
                    msg.bindString(9, ((MetricsRecord) runtime).host);
                }
                if (((MetricsRecord) runtime).sizeBytes == null) {
                    msg.bindNull(10);
                } else {
                    msg.bindLong(10, ((MetricsRecord) runtime).sizeBytes);
                }
                // Placeholder 11 repeats endTime from placeholder 1, so a null endTime binds NULL
                // in both places.
                if (((MetricsRecord) runtime).endTime == null) {
                    msg.bindNull(11);
                    return;
                } else {
                    msg.bindLong(11, ((MetricsRecord) runtime).endTime);
                    return;
                }
        }
    }
}
