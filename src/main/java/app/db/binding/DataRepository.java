/*
 * Holds four untyped slots whose meaning depends on which constructor built the object, and each
 * method casts those slots to the types that constructor stored. The object can serve as a DAO
 * over SampleRecord rows, as a RecyclerView view-type mapping between one wrapped adapter and a
 * shared registry, as a no-argument object factory, as a builder of custom tabs color extras, or
 * as a lazily filled holder of country and locale data reached through getInstance. DAO reads bind
 * their parameters into a pooled RoomSQLiteQuery, resolve column indexes once, map rows to
 * SampleRecord, and always close the cursor and release the query. Writes run inside a database
 * transaction. Calling a method on an instance built by a different constructor fails with a
 * ClassCastException or NullPointerException, so callers must match methods to the constructor
 * they used.
 */
package app.db.binding;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.recyclerview.widget.ViewTypeLookup;
import androidx.recyclerview.widget.WrappedAdapter;

import huam.hero.offline.roplix.xidb.AppDataBase;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Locale;

import callbacks.HandlerCallback;
import app.json.Constructable;
import construction.InputStreamInstantiator;
import construction.StreamClassInstantiator;
import construction.UnsafeInstantiator;
import app.shared.Holder;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import app.base.Database;
import statements.SharedStatement;
import fallback.UnsupportedInstantiator;
import app.drawable.FontCallback;
import app.model2.StringPair;
import app.media.util.MediaUtilsKt;
import app.core.AppPrefs;
import app.core.HashUtils;
import data.records.SampleRecord;
import app.text.StringDecoder;
import viewtype.ViewTypeRegistry;

/**
 * ViewTypeLookup is met by localToGlobal and globalToLocal, and Constructable by construct. Both
 * need the matching constructor's slot types.
 */
public final class DataRepository implements ViewTypeLookup, Constructable {

    /**
     * Lazily set by getInstance to an object built with kind 9. The check-then-assign in
     * getInstance has no lock, so it is meant for use from one thread.
     */
    public static DataRepository instance;

    public static DataRepository fallbackInstance;

    /**
     * Role of each slot by constructor: an allocator, a Database or SparseIntArray, a cached
     * country String, or a toolbar color in primary. The other slots vary in the same way, so read
     * each method's casts before reusing one.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;

    /**
     * Generic constructor. toBundle expects each slot to be null or an Integer color, because a
     * non-null value of another type fails the int cast.
     */
    public DataRepository(Object primary, Object secondary, Object tertiary, Object quaternary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    /**
     * primary maps local view type to global type, and secondary maps global back to local. Both
     * start with capacity 1 and are filled only by localToGlobal, while the registry and adapter
     * are shared with the caller.
     */
    public DataRepository(ViewTypeRegistry stableIds, WrappedAdapter adapter) {
        this.secondary = new SparseIntArray(1);
        this.quaternary = stableIds;
        this.primary = new SparseIntArray(1);
        this.tertiary = adapter;
    }

    /**
     * Picks an allocator that can create rawType without calling its own constructors, trying each
     * route in turn and keeping the first that works. secondary holds the class to create, and
     * tertiary holds the full type, which is used only in the error message from construct.
     */
    public DataRepository(Holder constructorConstructor, Class rawType, Type type) {
        this.quaternary = constructorConstructor;
        this.secondary = rawType;
        this.tertiary = type;
        FontCallback allocator;
        try {
            // Preferred route: read the static theUnsafe field reflectively and wrap its
            // allocateInstance method. Any failure, such as a missing class or a denied access,
            // drops to the next route.
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field f = unsafeClass.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            Object unsafe = f.get(null);
            allocator = new UnsafeInstantiator(unsafeClass.getMethod("allocateInstance", Class.class), unsafe);
        } catch (Exception ignored) {
            // Fall back to ObjectStreamClass.newInstance.
            try {
                Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                getConstructorId.setAccessible(true);
                // The constructor id of Object.class is passed, so objects are built by running
                // only Object's no-argument constructor and none declared by the target class.
                int constructorId = (int) getConstructorId.invoke(null, Object.class);
                Method newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, int.class);
                newInstance.setAccessible(true);
                allocator = new StreamClassInstantiator(newInstance, constructorId);
            } catch (Exception ignored2) {
                // Fall back to ObjectInputStream.newInstance.
                try {
                    // Third route, used only if the runtime declares this private two-class
                    // newInstance on ObjectInputStream.
                    Method newInstance = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                    newInstance.setAccessible(true);
                    allocator = new InputStreamInstantiator(newInstance);
                } catch (Exception ignored3) {
                    // Reached only when all three reflective lookups throw. construct then depends
                    // on what this allocator does.
                    allocator = new UnsupportedInstantiator();
                }
            }
        }
        this.primary = allocator;
    }

    /**
     * DAO setup. primary must also be a Database, because delete, insert and the find methods cast
     * it to one. quaternary combines an InsertionAdapter for SampleRecord with a second binder,
     * and insert uses that combination for its upsert.
     */
    public DataRepository(AppDataBase database) {
        this.primary = database;
        this.secondary = new MediumRecordBinder(database, 0);
        this.tertiary = new SharedStatement(this, database, 1);
        this.quaternary = new MediationExtras(new InsertionAdapter(this, database, SampleRecord.class), new MediumRecordBinder(database, 1));
    }

    /**
     * kind 5 stores a lock object and a Handler on the main looper whose callback refers back to
     * this object. kind 9, used by getInstance, leaves primary and tertiary null so that
     * getCountry2 and getLocaleInfo fill them on first use. Any other kind gives an empty
     * ArrayList in secondary and empty strings in quaternary.
     */
    public DataRepository(int kind) {
        if (kind != 5) {
            if (kind != 9) {
                this.primary = null;
                this.secondary = new ArrayList();
                this.tertiary = null;
                this.quaternary = "";
                return;
            }
            this.secondary = "";
            this.quaternary = "";
            return;
        }
        this.primary = new Object();
        this.secondary = new Handler(Looper.getMainLooper(), new HandlerCallback(this, 1));
    }

    public static DataRepository getInstance() {
        if (instance == null) {
            instance = new DataRepository(9);
        }
        return instance;
    }

    @Override
    public final Object construct() {
        try {
            // Creates an instance of the raw class held in secondary through the allocator chosen
            // by the constructor. Any checked or runtime failure is wrapped so that callers see a
            // single exception type.
            return ((FontCallback) primary).createInstance((Class) secondary);
        } catch (Exception e) {
            throw new RuntimeException("Unable to invoke no-args constructor for " + tertiary
                    + ". Registering an InstanceCreator with Gson for this type may fix this problem.", e);
        }
    }

    // Builds the custom tabs color extras from the set colors.

    public final Bundle toBundle() {
        // Each color is added only when its slot is non-null, so an object that sets just primary
        // yields a bundle with only the toolbar color key.
        Bundle bundle = new Bundle();

        Object toolbarColor = primary;

        if (toolbarColor != null) {
            // Auto-unboxing cast, which throws ClassCastException if the slot holds anything but
            // an Integer. The same applies to the three colors below.
            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", (int) toolbarColor);
        }

        Object secondaryToolbarColor = secondary;

        if (secondaryToolbarColor != null) {
            bundle.putInt("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", (int) secondaryToolbarColor);
        }

        Object navigationBarColor = tertiary;

        if (navigationBarColor != null) {
            bundle.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", (int) navigationBarColor);
        }

        Object navigationBarDividerColor = quaternary;

        if (navigationBarDividerColor != null) {
            bundle.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_DIVIDER_COLOR", (int) navigationBarDividerColor);
        }

        return bundle;
    }

    public final ArrayList getAllByGroupId(Long sourceId) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Acquires a pooled query with one argument slot, and the finally block must release it.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        // A null sourceId is bound as SQL NULL, not skipped, so the argument count always matches
        // the acquired size.
        if (sourceId == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, sourceId);
        }
        ((Database) this.primary).assertNotMainThread();
        // Runs on the database in primary after the main-thread assertion. The false argument asks
        // Room not to copy the cursor into memory.
        final Cursor cursor = DBUtil.query(((Database) this.primary), query, false, null);
        try {
            // Each column index is looked up once before the loop, and a missing column throws
            // here before any row is read.
            final int columnIndexOrThrow = MediaUtilsKt.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int columnIndexOrThrow2 = MediaUtilsKt.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int columnIndexOrThrow3 = MediaUtilsKt.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int columnIndexOrThrow4 = MediaUtilsKt.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int columnIndexOrThrow5 = MediaUtilsKt.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int columnIndexOrThrow6 = MediaUtilsKt.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int columnIndexOrThrow7 = MediaUtilsKt.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int columnIndexOrThrow8 = MediaUtilsKt.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int columnIndexOrThrow9 = MediaUtilsKt.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int columnIndexOrThrow10 = MediaUtilsKt.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int columnIndexOrThrow11 = MediaUtilsKt.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Sized to the row count so the list does not grow while rows are added. An empty
            // result returns an empty list, not null.
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final SampleRecord sampleRecord = new SampleRecord();
                // Nullable columns are checked with isNull before being read, whereas retryCount
                // and durationMs below are read with no null check.
                sampleRecord.lastSeenTime = (cursor.isNull(columnIndexOrThrow) ? null : cursor.getLong(columnIndexOrThrow));
                sampleRecord.key = (cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                sampleRecord.model = (cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3));
                sampleRecord.token = (cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4));
                sampleRecord.source = (cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
                sampleRecord.firstSeenTime = (cursor.isNull(columnIndexOrThrow6) ? null : cursor.getLong(columnIndexOrThrow6));
                sampleRecord.value = (cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7));
                sampleRecord.expiresAt = (cursor.isNull(columnIndexOrThrow8) ? null : cursor.getLong(columnIndexOrThrow8));
                sampleRecord.region = (cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9));
                sampleRecord.retryCount = cursor.getInt(columnIndexOrThrow10);
                sampleRecord.durationMs = cursor.getLong(columnIndexOrThrow11);
                list.add(sampleRecord);
            }
            return list;
        } finally {
            // Runs on both return and exception: the cursor is closed first, then the query goes
            // back to Room's pool.
            cursor.close();
            query.release();
        }
    }

    // Get country

    public final String getCountry2() {
        // Returns the cached value unless HashUtils.isEmpty reports it empty. In that case the
        // stored preference wins, and the default locale's country is used only when that
        // preference is empty too.
        if (HashUtils.isEmpty(((String) primary))) {
            final String countryKey = AppPrefs.getPreferences().getString(AppPrefs.countryKey, "");
            if (HashUtils.isEmpty(countryKey)) {
                // The default locale may report an empty country, and then the next call repeats
                // the lookup.
                primary = Locale.getDefault().getCountry();
            } else {
                primary = countryKey;
            }
        }
        return ((String) primary);
    }

    public final StringPair getLocaleInfo() {
        // Filled once from the default locale's language and country and then reused, so later
        // changes to the default locale are not picked up.
        if (((StringPair) this.tertiary) == null) {
            final String language = Locale.getDefault().getLanguage();
            this.tertiary = new StringPair(language, Locale.getDefault().getCountry());
        }
        return (StringPair) this.tertiary;
    }

    public final void delete(SampleRecord song) {
        ((Database) this.primary).assertNotMainThread();
        ((Database) this.primary).beginTransaction();
        try {
            // Removes rows matching the record's lastSeenTime inside the transaction. If this
            // throws, setTransactionSuccessful is skipped and endTransaction rolls back.
            InsertionAdapter.delete((Database) this.primary, SampleRecord.class, " WHERE `lastSeenTime` = ?", song.lastSeenTime);
            ((Database) this.primary).setTransactionSuccessful();
        } finally {
            ((Database) this.primary).endTransaction();
        }
    }

    @Override
    public final int localToGlobal(int localType) {
        // An existing mapping is returned without touching the registry, so repeated calls with
        // the same local type give the same global id.
        int index = ((SparseIntArray) primary).indexOfKey(localType);
        if (index >= 0) {
            return ((SparseIntArray) primary).valueAt(index);
        }

        // not found, create a new entry.
        ViewTypeRegistry stableIDs = (ViewTypeRegistry) quaternary;
        WrappedAdapter adapter = (WrappedAdapter) tertiary;


        // New ids come from the shared counter. For example, with nextViewType at 7, a first call
        // for local type 3 returns 7 and leaves the counter at 8. It also records 7 to this
        // adapter in the registry, 3 to 7 in primary and 7 to 3 in secondary.
        int globalId = stableIDs.nextViewType;
        stableIDs.nextViewType++;
        ((SparseArray) stableIDs.globalTypeToWrapper).put(globalId, adapter);


        ((SparseIntArray) primary).put(localType, globalId);
        ((SparseIntArray) secondary).put(globalId, localType);

        return globalId;
    }

    public final SampleRecord findByName(String name) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Same binding and mapping as getAllByGroupId, with a String argument.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        if (name == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, name);
        }
        ((Database) this.primary).assertNotMainThread();
        final Cursor cursor = DBUtil.query(((Database) this.primary), query, false, null);
        try {
            final int columnIndexOrThrow = MediaUtilsKt.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int columnIndexOrThrow2 = MediaUtilsKt.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int columnIndexOrThrow3 = MediaUtilsKt.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int columnIndexOrThrow4 = MediaUtilsKt.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int columnIndexOrThrow5 = MediaUtilsKt.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int columnIndexOrThrow6 = MediaUtilsKt.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int columnIndexOrThrow7 = MediaUtilsKt.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int columnIndexOrThrow8 = MediaUtilsKt.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int columnIndexOrThrow9 = MediaUtilsKt.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int columnIndexOrThrow10 = MediaUtilsKt.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int columnIndexOrThrow11 = MediaUtilsKt.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final SampleRecord sampleRecord;
            // Only the first row is mapped and any further rows are ignored. null is returned when
            // no row matches.
            if (cursor.moveToFirst()) {
                sampleRecord = new SampleRecord();
                sampleRecord.lastSeenTime = (cursor.isNull(columnIndexOrThrow) ? null : cursor.getLong(columnIndexOrThrow));
                sampleRecord.key = (cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                sampleRecord.model = (cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3));
                sampleRecord.token = (cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4));
                sampleRecord.source = (cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
                sampleRecord.firstSeenTime = (cursor.isNull(columnIndexOrThrow6) ? null : cursor.getLong(columnIndexOrThrow6));
                sampleRecord.value = (cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7));
                sampleRecord.expiresAt = (cursor.isNull(columnIndexOrThrow8) ? null : cursor.getLong(columnIndexOrThrow8));
                sampleRecord.region = (cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9));
                sampleRecord.retryCount = cursor.getInt(columnIndexOrThrow10);
                sampleRecord.durationMs = cursor.getLong(columnIndexOrThrow11);
            } else {
                sampleRecord = null;
            }
            return sampleRecord;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final void insert(SampleRecord song) {
        ((Database) this.primary).assertNotMainThread();
        ((Database) this.primary).beginTransaction();
        try {
            ((MediationExtras) this.quaternary).upsert(song);
            ((Database) this.primary).setTransactionSuccessful();
        } finally {
            ((Database) this.primary).endTransaction();
        }
    }

    // The songs of a playlist (key = song id, expiresAt = playlist id), in the order they were added.
    public final ArrayList findByPlaylistId(Long playlistId) {
        return InsertionAdapter.query((Database) this.primary, SampleRecord.class, " WHERE `expiresAt` = ? ORDER BY `lastSeenTime`", playlistId);
    }

    // A playlist entry of the song, in any playlist.
    public final SampleRecord findBySong(String songId) {
        // Returns the first matching row, with no ordering clause, so when the song appears in
        // several playlists which one comes back is not fixed.
        return InsertionAdapter.first((Database) this.primary, SampleRecord.class, " WHERE `key` = ?", songId);
    }

    public final SampleRecord findBySongAndPlaylist(String songId, Long playlistId) {
        return InsertionAdapter.first((Database) this.primary, SampleRecord.class, " WHERE `key` = ? AND `expiresAt` = ?", songId, playlistId);
    }

    public final SampleRecord findLink(String songId, Long playlistId) {
        // Same lookup as findBySongAndPlaylist.
        return findBySongAndPlaylist(songId, playlistId);
    }

    // Get local type

    @Override
    public final int globalToLocal(int globalType) {
        // Only global types created by this object's localToGlobal are found. A type from another
        // adapter throws IllegalStateException naming the wrapped adapter.
        int index = ((SparseIntArray) secondary).indexOfKey(globalType);
        if (index < 0) {
            throw new IllegalStateException("requested global type " + globalType + " does not belong to the adapter:"
                    + ((WrappedAdapter) tertiary).adapter);
        }
        return ((SparseIntArray) secondary).valueAt(index);
    }

    public final SampleRecord findByNameAndId(String key, Long model) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Two argument slots are acquired: slot 1 is the key string and slot 2 the numeric model.
        // Each is bound as NULL when its argument is null.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 2);
        if (key == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, key);
        }
        if (model == null) {
            query.bindNull(2);
        } else {
            query.bindLong(2, model);
        }
        ((Database) this.primary).assertNotMainThread();
        final Cursor cursor = DBUtil.query(((Database) this.primary), query, false, null);
        try {
            final int columnIndexOrThrow = MediaUtilsKt.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int columnIndexOrThrow2 = MediaUtilsKt.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int columnIndexOrThrow3 = MediaUtilsKt.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int columnIndexOrThrow4 = MediaUtilsKt.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int columnIndexOrThrow5 = MediaUtilsKt.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int columnIndexOrThrow6 = MediaUtilsKt.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int columnIndexOrThrow7 = MediaUtilsKt.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int columnIndexOrThrow8 = MediaUtilsKt.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int columnIndexOrThrow9 = MediaUtilsKt.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int columnIndexOrThrow10 = MediaUtilsKt.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int columnIndexOrThrow11 = MediaUtilsKt.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final SampleRecord sampleRecord;
            // Same single-row mapping as findByName. A missing row yields null, and the finally
            // block still closes the cursor and releases the query.
            if (cursor.moveToFirst()) {
                sampleRecord = new SampleRecord();
                sampleRecord.lastSeenTime = (cursor.isNull(columnIndexOrThrow) ? null : cursor.getLong(columnIndexOrThrow));
                sampleRecord.key = (cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                sampleRecord.model = (cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3));
                sampleRecord.token = (cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4));
                sampleRecord.source = (cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
                sampleRecord.firstSeenTime = (cursor.isNull(columnIndexOrThrow6) ? null : cursor.getLong(columnIndexOrThrow6));
                sampleRecord.value = (cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7));
                sampleRecord.expiresAt = (cursor.isNull(columnIndexOrThrow8) ? null : cursor.getLong(columnIndexOrThrow8));
                sampleRecord.region = (cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9));
                sampleRecord.retryCount = cursor.getInt(columnIndexOrThrow10);
                sampleRecord.durationMs = cursor.getLong(columnIndexOrThrow11);
            } else {
                sampleRecord = null;
            }
            return sampleRecord;
        } finally {
            cursor.close();
            query.release();
        }
    }

}
