package app.base;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** The app's Room database: RoomDatabase with the calls that its DAO code makes. */
public abstract class Database extends RoomDatabase {

    public void begin() {
        assertNotMainThread();
    }

    // Keeps the opened database and starts table invalidation tracking on it.
    public void onOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
