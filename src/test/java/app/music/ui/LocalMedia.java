/*
 * A ContentProvider registered under MediaStore's authority and backed by an in-memory SQLite
 * table, so the app's MediaStore audio queries read rows that tests add. install creates the
 * provider through Robolectric. add writes a WAV file with LocalSongs.wav and inserts a row
 * through the application's ContentResolver, which reaches insert here. Queries answer only the
 * external audio URI; update and delete change nothing and return 0.
 */
package app.music.ui;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.musicmenu.LocalSongs;

/** The device's MediaStore for the tests: audio rows in a table that the app's queries read. */
public final class LocalMedia extends ContentProvider {
    private SQLiteDatabase db;

    public static void install() {
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        // Creating the provider with this ProviderInfo registers it under MediaStore.AUTHORITY, so
        // resolver calls on MediaStore URIs reach this instance.
        Robolectric.buildContentProvider(LocalMedia.class).create(info);
    }

    /** A MediaStore with Alpha (Ann, First), Beta (Bob, Second) and Gamma (Ann, First); answers their ids. */
    public static List<String> installSongs() {
        // Each call installs a new provider with a new empty table, so rows from earlier tests are
        // gone and ids start again at 1, 2 and 3.
        install();
        return List.of(add("Alpha", "Ann", "First", 1), add("Beta", "Bob", "Second", 2), add("Gamma", "Ann", "First", 1));
    }

    /** Adds a song as the media scanner would, with a second of a tone as its WAV file in the app's cache; returns its id. */
    public static String add(String title, String artist, String album, long albumId) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), title + ".wav");
        try {
            // 1000 is the tone length handed to LocalSongs.wav; the file is named after the title,
            // so songs with the same title share one file.
            LocalSongs.wav(file, 1000);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.Audio.Media.TITLE, title);
        row.put(MediaStore.Audio.Media.ARTIST, artist);
        row.put(MediaStore.Audio.Media.ALBUM, album);
        row.put(MediaStore.Audio.Media.ALBUM_ID, albumId);
        row.put(MediaStore.Audio.Media.DATA, file.getAbsolutePath());
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
        // insert answers the URI with the new row id appended, and parseId reads that id back as
        // the song's id.
        return String.valueOf(ContentUris.parseId(uri));
    }

    @Override
    public boolean onCreate() {
        // A null path opens an in-memory database, so nothing outlives this provider.
        db = SQLiteDatabase.create(null);
        // Columns that add leaves unset take defaults (size 1000, date_added 0, is_music 1), so
        // each row counts as music for any query that selects on is_music.
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, artist TEXT, album TEXT, album_id INTEGER,"
                + " _data TEXT, _size INTEGER DEFAULT 1000, date_added INTEGER DEFAULT 0, is_music INTEGER DEFAULT 1)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Any other URI yields a null cursor.
        if (!uri.equals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)) {
            return null;
        }
        return db.query("audio", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLite's row id for the new row becomes the id appended to the URI.
        return ContentUris.withAppendedId(uri, db.insert("audio", null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
