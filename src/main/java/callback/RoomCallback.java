package callback;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import huam.hero.offline.roplix.xidb.AppDataBase_Impl;

/** The open-helper delegate of the app database: creates or drops its tables and hands the opened database to Room. */
public final class RoomCallback extends RoomOpenHelper.Delegate {
    public final AppDataBase_Impl database;

    public RoomCallback(AppDataBase_Impl database, int version, int unused) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        database.createAllTables(db);
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        database.dropAllTables(db);
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        database.onCreated(db);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.onOpened(db);
    }
}
