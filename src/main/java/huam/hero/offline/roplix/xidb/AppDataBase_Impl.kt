package huam.hero.offline.roplix.xidb

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

import database.ClientConfig
import database.DatabaseSettings
import database.RoomOpenHelperConfig

import app.db.binding.ArtistResultBinding
import app.db.binding.DownloadWorker
import app.db.binding.MediationExtras
import app.db.binding.CategoryBinding
import app.db.binding.ComponentProvider
import app.db.binding.TaskDao
import dao.ChannelAdapter
import app.db.binding.AdDao
import app.db.binding.DataRepository

import app.text.StringDecoder

import callback.RoomCallback

import sqlite.OpenOptions
import sqlite.DatabaseHandle

class AppDataBase_Impl : AppDataBase() {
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

    override fun createOpenHelper(config: ClientConfig): DatabaseHandle {
        val delegate =
            RoomOpenHelperConfig(
                config,
                RoomCallback(this, 2, 1),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            )
        val openHelperOptions =
            OpenOptions(config.context, config.name, delegate, false)
        return config.openHelperFactory.create(openHelperOptions)
    }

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

    override fun getMigrations(specs: LinkedHashMap<Class<*>, Any>): List<Any> = ArrayList()

    override fun getMigrationSpecs(): Set<Class<*>> = HashSet()

    override fun getPlaylistDao(): ArtistResultBinding =
        if (null != eventDao) eventDao!! else synchronized(this) {
            if (null == eventDao) ArtistResultBinding(this, 0).also { eventDao = it } else eventDao!!
        }

    override fun getHistoryDao(): DownloadWorker =
        if (null != sessionDao) sessionDao!! else synchronized(this) {
            if (null == sessionDao) DownloadWorker(this).also { sessionDao = it } else sessionDao!!
        }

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

    override fun getFavoriteDao(): ChannelAdapter =
        if (null != userDao) userDao!! else synchronized(this) {
            if (null == userDao) ChannelAdapter(this).also { userDao = it } else userDao!!
        }
}
