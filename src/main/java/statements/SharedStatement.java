package statements;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** Deletes every row of one table: kind 1 the playlist songs, kind 2 the search history. */
public final class SharedStatement extends SharedSQLiteStatement {
    public final Object owner;
    public final int kind;

    public SharedStatement(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return kind == 1 ? "DELETE FROM `SampleRecord`" : "DELETE FROM `KeyValueRecord`";
    }
}
