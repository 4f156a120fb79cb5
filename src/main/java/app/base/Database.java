package app.base;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** The app's Room database: RoomDatabase with the calls that its DAO code makes. */
public abstract class Database extends RoomDatabase {

    public void begin() {
        assertNotMainThread();
    }

    // Tells the callbacks given to the builder that the database file was just created.
    public void onCreated(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
            for (Callback callback : mCallbacks) {
                callback.onCreate(db);
            }
        }
    }

    // Keeps the opened database and starts table invalidation tracking on it.
    public void onOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
