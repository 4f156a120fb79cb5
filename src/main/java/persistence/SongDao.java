package persistence;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

/** Deletes or updates one record with the statement that createSql gives. */
public abstract class SongDao extends EntityDeletionOrUpdateAdapter<Object> {

    public SongDao(RoomDatabase database, int unused) {
        super(database);
    }

    public abstract String createSql();

    @Override
    protected String createQuery() {
        return createSql();
    }

    public int insert(Object value) {
        return handle(value);
    }
}
