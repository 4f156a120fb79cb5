/*
 * Room database implementation that builds its SQLite open helper and invalidation tracker,
 * declares no type converters or auto-migrations, and hands out nine DAO objects. Table management
 * is driven by the TABLES map: creating, dropping and clearing each walk its record classes in the
 * map's insertion order. Dropping and clearing address each table by its record class's simple
 * name. Every DAO getter builds its object on first call under a lock on this database, then
 * caches it in a volatile field so later calls skip the lock. Any thread gets the same cached
 * instance back on every call.
 */
package huam.hero.offline.roplix.xidb

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

import androidx.room.DatabaseConfiguration as ClientConfig
import androidx.room.InvalidationTracker as DatabaseSettings
import androidx.room.RoomOpenHelper as RoomOpenHelperConfig
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import app.db.binding.ArtistResultBinding
import app.db.binding.DownloadWorker
import app.db.binding.MediationExtras
import app.db.binding.CategoryBinding
import app.db.binding.ComponentProvider
import app.db.binding.TaskDao
import app.db.binding.DispatchHolder as ChannelAdapter
import app.db.binding.AdDao
import app.db.binding.DataRepository

import app.text.StringDecoder

import callback.RoomCallback

import androidx.sqlite.db.SupportSQLiteOpenHelper as DatabaseHandle
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as OpenOptions
import data.records.ConfigRecord
import data.records.DeviceRecord
import data.records.FlagRecord
import data.records.KeyValueRecord
import data.records.MetricsRecord
import data.records.ParcelData
import data.records.SampleRecord
import data.records.SessionRecord
import data.records.TimingRecord
import app.db.binding.InsertionAdapter

class AppDataBase_Impl : AppDataBase() {
    /**
     * Cache for the object getPlaylistDao returns; volatile so the unlocked null check sees an
     * instance fully published by another thread, as with every cache field below.
     */
    @Volatile
    var eventDao: ArtistResultBinding? = null

    @Volatile
    var sessionDao: DownloadWorker? = null

    @Volatile
    var userDao: ChannelAdapter? = null

    @Volatile
    var pageDao: CategoryBinding? = null

    @Volatile
    var adapter: MediationExtras? = null

    @Volatile
    var cacheDao: ComponentProvider? = null

    @Volatile
    var taskDao: TaskDao? = null

    @Volatile
    var adDao: AdDao? = null

    @Volatile
    var statsDao: DataRepository? = null

    /**
     * RoomOpenHelper takes RoomCallback as the delegate it calls back into, and two StringDecoder
     * results as the schema identity hash and legacy hash it checks against the stored schema.
     */
    override fun createOpenHelper(config: ClientConfig): DatabaseHandle {
        val delegate =
            RoomOpenHelperConfig(
                config,
                RoomCallback(this, 2, 1),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            )
        // The trailing false keeps the database file in the normal databases directory rather than
        // the no-backup one.
        val openHelperOptions =
            OpenOptions(config.context, config.name, delegate, false)
        // The configured factory builds the real helper, so the builder's factory choice decides
        // the SQLite implementation.
        return config.sqliteOpenHelperFactory.create(openHelperOptions)
    }

    /**
     * Registers nine table names for change notifications; the two empty maps mean no shadow
     * tables and no views are tracked.
     */
    override fun createInvalidationTracker(): DatabaseSettings =
        DatabaseSettings(
            this,
            HashMap(0),
            HashMap(0),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        )

    /**
     * Each of the nine DAO classes maps to an empty list, so no type converter instances have to
     * be supplied when the database is built.
     */
    override fun getRequiredTypeConverters(): MutableMap<Class<*>, List<Class<*>>> =
        hashMapOf<Class<*>, List<Class<*>>>(
            ChannelAdapter::class.java to Collections.emptyList(),
            TaskDao::class.java to Collections.emptyList(),
            ArtistResultBinding::class.java to Collections.emptyList(),
            AdDao::class.java to Collections.emptyList(),
            MediationExtras::class.java to Collections.emptyList(),
            DownloadWorker::class.java to Collections.emptyList(),
            CategoryBinding::class.java to Collections.emptyList(),
            DataRepository::class.java to Collections.emptyList(),
            ComponentProvider::class.java to Collections.emptyList(),
        )

    /**
     * The specs map is ignored; returning an empty list means Room applies no auto-migrations.
     */
    override fun getAutoMigrations(specs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    // The nine tables, one a record class, the columns its fields; the key column is named with each.
    fun createAllTables(db: SupportSQLiteDatabase) {
        // Runs one CREATE statement per record class in TABLES order, starting with KeyValueRecord
        // and its "score" column.
        for ((type, key) in TABLES) db.execSQL(InsertionAdapter.createTableSql(type, key))
    }

    fun dropAllTables(db: SupportSQLiteDatabase) {
        // IF EXISTS stops this from failing on a table that was never created; for ParcelData it
        // runs DROP TABLE IF EXISTS `ParcelData`.
        for (type in TABLES.keys) db.execSQL("DROP TABLE IF EXISTS `" + type.simpleName + "`")
    }

    override fun clearAllTables() {
        // Every DELETE runs inside one transaction, so if any statement throws, the rows already
        // deleted are rolled back and the exception propagates; table definitions stay, only rows
        // go.
        runInTransaction(Runnable { for (type in TABLES.keys) openHelper.writableDatabase.execSQL("DELETE FROM `" + type.simpleName + "`") })
    }

    /**
     * Double-checked locking: the unlocked read returns a cached instance, and the recheck inside
     * synchronized stops two threads that both saw null from each building one.
     */
    override fun getPlaylistDao(): ArtistResultBinding =
        if (null != eventDao) eventDao!! else synchronized(this) {
            if (null == eventDao) ArtistResultBinding(this, 0).also { eventDao = it } else eventDao!!
        }

    /**
     * Same lazy, locked creation as getPlaylistDao, cached in sessionDao.
     */
    override fun getHistoryDao(): DownloadWorker =
        if (null != sessionDao) sessionDao!! else synchronized(this) {
            if (null == sessionDao) DownloadWorker(this).also { sessionDao = it } else sessionDao!!
        }

    /**
     * Same pattern, cached in cacheDao.
     */
    override fun getTrackDao(): ComponentProvider =
        if (null != cacheDao) cacheDao!! else synchronized(this) {
            if (null == cacheDao) ComponentProvider(this).also { cacheDao = it } else cacheDao!!
        }

    override fun getSettingsDao(): MediationExtras =
        if (null != adapter) adapter!! else synchronized(this) {
            if (null == adapter) MediationExtras(this, 0).also { adapter = it } else adapter!!
        }

    override fun getArtistDao(): CategoryBinding =
        if (null != pageDao) pageDao!! else synchronized(this) {
            if (null == pageDao) CategoryBinding(this).also { pageDao = it } else pageDao!!
        }

    /**
     * Same pattern, cached in taskDao.
     */
    override fun getAlbumDao(): TaskDao =
        if (null != taskDao) taskDao!! else synchronized(this) {
            if (null == taskDao) TaskDao(this, 0).also { taskDao = it } else taskDao!!
        }

    override fun getDownloadDao(): AdDao =
        if (null != adDao) adDao!! else synchronized(this) {
            if (null == adDao) AdDao(this).also { adDao = it } else adDao!!
        }

    override fun getCacheDao(): DataRepository =
        if (null != statsDao) statsDao!! else synchronized(this) {
            if (null == statsDao) DataRepository(this).also { statsDao = it } else statsDao!!
        }

    /**
     * Same pattern, cached in userDao.
     */
    override fun getFavoriteDao(): ChannelAdapter =
        if (null != userDao) userDao!! else synchronized(this) {
            if (null == userDao) ChannelAdapter(this).also { userDao = it } else userDao!!
        }

    companion object {
        /**
         * JvmField exposes TABLES to Java callers as a static field, and linkedMapOf keeps the
         * listed order for create, drop and clear; each value is the key column name passed to
         * createTableSql.
         */
        @JvmField
        val TABLES: Map<Class<*>, String> = linkedMapOf(
            KeyValueRecord::class.java to "score", SessionRecord::class.java to "updatedAt",
            MetricsRecord::class.java to "endTime", ParcelData::class.java to "id", DeviceRecord::class.java to "endTime",
            ConfigRecord::class.java to "endTime", FlagRecord::class.java to "description",
            TimingRecord::class.java to "timestamp", SampleRecord::class.java to "lastSeenTime",
        )
    }
}
