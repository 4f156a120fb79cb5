/*
 * Static helpers for several jobs: screen metrics and dp conversion, JSON text, reading the
 * device's music files through MediaStore with the app's hide and rename flags applied, building
 * event JSON for the backend queue, catalogue item readers that pass through to RendererParser,
 * and argument and index checks. The screen metrics are read once when the class loads.
 * queryLocalSongs fills albumArtUri's id from the ALBUM_ID column. The event builders share one
 * set of key constants.
 */
package com.bumptech.glide;

import android.content.ContentUris;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.grack.nanojson.JsonObject;
import com.grack.nanojson.JsonWriter;

import data.records.FlagRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.core.AppPrefs;
import app.install.TaskHandler;
import app.model.Content;
import app.model.ItemType;
import app.model.Quality;
import app.offline.MusicLibraryManager;
import app.parse.RendererParser;
import huam.hero.offline.roplix.Xixi1App;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import kotlin.ResultKt;

/**
 * App helpers: screen metrics, JSON text, the local music query, the backend queue's event texts,
 * the catalogue item readers, and argument checks.
 */
public final class AppHelpers {
    /** Screen density, width and height in pixels. */
    public static final float density;
    /**
     * Read from the system's display metrics when the class is initialized and never updated, so
     * they keep the values from that moment, for example after the screen rotates.
     */
    public static final int screenWidth;
    public static final int screenHeight;

    static {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        density = metrics.density;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    private AppHelpers() {
    }

    /** dp to pixels. */
    public static int dpToPx(float dp) {
        // Adding 0.5 before the cast rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
        return (int) (dp * density + 0.5f);
    }

    /** A JSON tree as text. */
    public static String toJson(Object json) {
        return JsonWriter.string(json);
    }

    /**
     * The device's music files (MediaStore), optionally narrowed by a selection; songs hidden in the app are left
     * out and songs renamed in the app carry their new title (the flag records).
     */
    public static List<Content> queryLocalSongs(Context context, String selection) {
        List<Content> songs = new ArrayList<>();
        // Flags are keyed by their description, which is matched against each song's MediaStore id
        // below.
        Map<String, FlagRecord> flags = new HashMap<>();
        for (FlagRecord flag : MusicLibraryManager.getInstance().database.getFlagDao().getAll()) {
            flags.put(flag.description, flag);
        }
        // Only rows that MediaStore marks as music are returned; a caller's selection is ANDed
        // inside parentheses, so an OR in it cannot widen the result.
        String where = MediaStore.Audio.Media.IS_MUSIC + " != 0";
        if (selection != null && !selection.isEmpty()) {
            where = where + " AND (" + selection + ")";
        }
        // Ordered by title. The query returns null when the provider is not available, and then
        // the list is empty.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, where, null,
                MediaStore.Audio.Media.TITLE);
        if (cursor == null) {
            return songs;
        }
        try {
            while (cursor.moveToNext()) {
                Content song = new Content();
                song.id = String.valueOf(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)));
                song.title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
                song.subtitle = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                song.album = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
                // The album id is stored in modifiedTime; albumArtUri reads it back from there.
                song.modifiedTime = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));
                // The file path from the DATA column goes into genre, and the next steps derive
                // the containing folder from it.
                song.genre = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                song.sizeBytes = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
                song.addedTime = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED));
                // thumbnailUrl becomes the folder that holds the file; for example,
                // /music/a/song.mp3 gives /music/a.
                song.thumbnailUrl = song.genre == null ? null : new File(song.genre).getParent();
                song.quality = Quality.LOCAL;
                song.kind = ItemType.SONG;
                FlagRecord flag = flags.get(song.id);
                // A flag with enabled set hides the song, so it is skipped before any rename is
                // applied.
                if (flag != null && flag.enabled) {
                    continue;
                }
                if (flag != null && flag.name != null) {
                    song.title = flag.name;
                }
                songs.add(song);
            }
        } finally {
            // Closed in finally, so a missing column (getColumnIndexOrThrow throws) does not leak
            // the cursor.
            cursor.close();
        }
        return songs;
    }

    /** The album art address of a local song. */
    public static Uri albumArtUri(Context context, Content song) {
        // Appends the album id kept in song.modifiedTime to the album-art content URI.
        return ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), song.modifiedTime);
    }

    /** An error that no one else handles goes to the Rx error handler. */
    public static void onUnhandledError(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    /** Builds a scheduler from its factory. */
    public static io.reactivex.rxjava3.core.Scheduler createScheduler(Callable<?> factory) {
        // A null result throws NullPointerException. RuntimeExceptions are rethrown as they are,
        // and checked exceptions from call are wrapped in a RuntimeException.
        try {
            Object scheduler = factory.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable result can't be null");
            }
            return (io.reactivex.rxjava3.core.Scheduler) scheduler;
        } catch (RuntimeException e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    /** A failed kotlin.Result. */
    public static Object createFailure(Throwable cause) {
        return ResultKt.createFailure(cause);
    }

    public static boolean isRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    public static void checkState(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }

    /**
     * Throws with the given message when the argument is false.
     */
    public static void checkArgument(boolean argument, String message) {
        if (!argument) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * checkNonNegative(-2, "count") throws with the message "count cannot be negative but was:
     * -2". Zero passes.
     */
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /** A new event for the backend queue: a JSON scope builder with the event's scope open. */
    public static TaskHandler newEvent() {
        // The event's scope is opened under the "data" key, and the caller fills it in through the
        // returned builder.
        TaskHandler event = new TaskHandler(new JsonObject());
        event.pushScope(KEY_EVENT_DATA);
        return event;
    }

    /** The backend queue's event for the app coming to the foreground. */
    public static String foregroundEvent() {
        // Holds the event name, device id, app version and the current time in milliseconds,
        // written out as JSON text.
        JsonObject event = new JsonObject();
        event.put(KEY_EVENT, EVENT_FOREGROUND);
        event.put(KEY_DEVICE, AppPrefs.deviceId());
        event.put(KEY_VERSION, Xixi1App.appVersion);
        event.put(KEY_TIME, System.currentTimeMillis());
        return JsonWriter.string(event);
    }

    /** The backend queue's event for an ad's paid value. */
    public static String adRevenueEvent(long valueMicros, String currency, int precision, String network, String unit, String placement,
                          String format, String source) {
        // The paid value is kept in micros as given, alongside its currency and precision, the
        // ad's network, unit, placement, format and source, and the current time.
        JsonObject event = new JsonObject();
        event.put(KEY_EVENT, EVENT_AD_REVENUE);
        event.put(KEY_DEVICE, AppPrefs.deviceId());
        event.put(KEY_VALUE_MICROS, valueMicros);
        event.put(KEY_CURRENCY, currency);
        event.put(KEY_PRECISION, precision);
        event.put(KEY_NETWORK, network);
        event.put(KEY_UNIT, unit);
        event.put(KEY_PLACEMENT, placement);
        event.put(KEY_FORMAT, format);
        event.put(KEY_SOURCE, source);
        event.put(KEY_TIME, System.currentTimeMillis());
        return JsonWriter.string(event);
    }

    /**
     * These constants are compile-time Strings, so the methods above can use them even though they
     * are declared later.
     */
    public static final String KEY_EVENT_DATA = "data";
    public static final String KEY_EVENT = "event";
    public static final String KEY_DEVICE = "device_id";
    public static final String KEY_VERSION = "app_version";
    public static final String KEY_TIME = "time";
    public static final String KEY_VALUE_MICROS = "value_micros";
    public static final String KEY_CURRENCY = "currency";
    public static final String KEY_PRECISION = "precision";
    public static final String KEY_NETWORK = "network";
    public static final String KEY_UNIT = "unit";
    public static final String KEY_PLACEMENT = "placement";
    public static final String KEY_FORMAT = "format";
    public static final String KEY_SOURCE = "source";
    public static final String EVENT_FOREGROUND = "app_foreground";
    public static final String EVENT_AD_REVENUE = "ad_revenue";

    // Readers of a catalogue item (song, video, album or playlist card).
    public static String readItemType(JsonObject item) { return RendererParser.readType(item); }
    public static String readItemNote(JsonObject item) { return RendererParser.readNote(item); }
    public static String readItemId(JsonObject item) { return RendererParser.readId(item); }
    public static String readItemTitle(JsonObject item) { return RendererParser.readTitle(item); }
    public static String readItemSubtitle(JsonObject item) { return RendererParser.readSubtitle(item); }
    public static String readItemImage(JsonObject item) { return RendererParser.readImage(item); }
    /**
     * The song readers use the same parser methods as the item readers: readSongId matches
     * readItemId, readSongTitle matches readItemTitle and readSongArtist matches readItemSubtitle.
     */
    public static String readSongId(JsonObject item) { return RendererParser.readId(item); }
    public static String readSongTitle(JsonObject item) { return RendererParser.readTitle(item); }
    public static String readSongArtist(JsonObject item) { return RendererParser.readSubtitle(item); }
    public static String readSongDuration(JsonObject item) { return RendererParser.readDuration(item); }
    public static String readSongDate(JsonObject item) { return RendererParser.readDate(item); }

    /** Throws the failure of a kotlin Result; a success passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Checks that 0 <= index < limit and gives the index. */
    public static int checkIndex(int index, int limit) {
        // The limit is exclusive: checkIndex(2, 3) returns 2, while checkIndex(3, 3) and
        // checkIndex(-1, 3) throw.
        if (index < 0 || index >= limit) {
            throw new IndexOutOfBoundsException();
        }
        return index;
    }

    /**
     * The same check as the two-argument checkArgument, but the exception has no message.
     */
    public static void checkArgument(boolean argument) {
        if (!argument) {
            throw new IllegalArgumentException();
        }
    }
}
