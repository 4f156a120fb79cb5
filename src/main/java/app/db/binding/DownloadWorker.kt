/*
 * Each instance takes one of several unrelated roles, chosen by the constructor used. Each
 * constructor sets an integer type and fills the untyped slots target, extra and aux, and each
 * method casts those slots back to the types it expects. A method therefore works only on an
 * instance built by the matching constructor; on any other it fails with a ClassCastException or a
 * null error. The roles are a download-result callback that updates a DownloadService and its
 * SessionRecord, ConfigRecord database access, media extractor sniffing and loading, image header
 * reading over a rewindable stream, two builders, and an HTTPS GET.
 */
package app.db.binding

import android.animation.Animator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParserUtils
import com.bumptech.glide.load.data.InputStreamRewinder
import com.bumptech.glide.util.Preconditions as Checks
import java.util.ArrayList
import com.google.common.base.Joiner
import com.google.common.collect.ImmutableList
import com.google.common.collect.Lists
import com.smaato.sdk.core.dnsbasedresource.NoOpAction
import com.uband.mp3.and.R
import huam.hero.offline.roplix.download.DownloadService
import huam.hero.offline.roplix.xidb.AppDataBase
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.lang.reflect.Constructor
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.URL
import java.net.URLEncoder
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicBoolean
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLException
import org.json.JSONException
import org.json.JSONObject
import app.core.HashUtils
import app.core.Logger2
import app.model.Content
import app.model.Download
import app.music.util.AnalyticsUtils
import app.offline.MusicLibraryManager
import audio.AudioStage
import audio.FinalStage
import audiofx.ExtraStage
import auth.AuthToken
import auth.TokenResponseCode
import app.callback.AdCallback as ResultObserver
import data.records.ConfigRecord
import data.records.SessionRecord
import androidx.media3.common.DataReader as ChunkReader
import androidx.room.RoomSQLiteQuery as SqlQuery
import app.base.Database
import app.media.util.getColumnIndexOrThrow
import persistence.SongDao
import diagnostics.ThreadLabels
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException as UnknownFormatException
import androidx.media3.extractor.DefaultExtractorInput as BufferedInput
import androidx.media3.extractor.Extractor as ExtensionExtractor
import androidx.media3.extractor.Extractor as FormatExtractor
import androidx.media3.extractor.ExtractorOutput as ExtractOutput
import androidx.media3.extractor.ExtractorsFactory as ExtractorProvider
import androidx.media3.extractor.SniffFailure
import androidx.media3.extractor.ExtractorInput
import imaging.ImageSource
import layoutsolver.GoalRow
import layoutsolver.GoalVariable
import mapping.NameMapper
import net.HttpResult
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as BytePool
import scheduling.ScheduleConfig
import signal.CancelListener
import app.text.StringDecoder
import threading.ThreadCondition
import threading.ThreadGuard

/**
 * The three interfaces are served by different constructors: the result callbacks need the
 * four-argument generic constructor, the image methods need the pool-and-stream constructor, and
 * onCancel needs an Animator in target.
 */
class DownloadWorker : ResultObserver, ImageSource, CancelListener {

    /**
     * Set by every constructor, or passed in by the four-argument ones. In the code shown, only
     * toString reads it, and only code 1 changes its output.
     */
    @JvmField
    var type = 0
    @JvmField
    var target: Any? = null
    @JvmField
    var extra: Any? = null
    @JvmField
    var aux: Any? = null

    /**
     * Only code 9 gets a slot filled, with an empty list in target. Any other code leaves all
     * three slots null, so build() on such an instance throws "Missing required properties: delta
     * maxAllowedDelay flags".
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            9 -> {
                this.target = ArrayList<Any?>()
            }
        }
    }

    // As a layout binding (root, button, text): btnAdd is the button.
    @JvmField
    var btnAdd: Any? = null

    /**
     * obj2 is stored twice, in extra and in btnAdd, so both fields refer to the same object.
     */
    constructor(obj1: ViewGroup, obj2: Any?, obj3: View, type: Int) {
        this.type = type
        this.target = obj1
        this.extra = obj2
        this.aux = obj3
        this.btnAdd = obj2
    }

    /**
     * Throws ClassCastException unless target holds a ViewGroup, as it does after the layout
     * constructor.
     */
    fun getRoot(): ViewGroup = target as ViewGroup

    /**
     * The slot order is rotated: obj1 goes to aux, obj2 to target, obj3 to extra. The callbacks
     * read target as Content, extra as SessionRecord and aux as DownloadService, so callers must
     * pass them in that order.
     */
    constructor(obj1: Any?, obj2: Any?, obj3: Any?, type: Int) {
        this.type = type
        this.aux = obj1
        this.target = obj2
        this.extra = obj3
    }

    /**
     * insertEntry later casts extra to SongDao, and saveEntry casts aux to MediationExtras. That
     * helper combines an insertion adapter bound to this instance with a second PlayerBinder over
     * the same database.
     */
    constructor(db: AppDataBase) {
        this.type = 0
        this.target = db
        this.extra = PlayerBinder(db, 0)
        val chain1 = InsertionAdapter(this, db, ConfigRecord::class.java)
        val chain2 = PlayerBinder(db, 1)
        this.aux = MediationExtras(chain1, chain2)
    }

    /**
     * target stays null here, so toString on this instance prints "[ ] null".
     */
    constructor(row: GoalRow, otherRow: GoalRow) {
        this.type = 1
        this.aux = row
        this.extra = otherRow
    }

    /**
     * extra may be null as passed. aux always starts as a new empty map, separate from the
     * caller's map.
     */
    constructor(initialMcc: String, hashMap: HashMap<String, String>?) {
        this.type = 10
        this.target = initialMcc
        this.extra = hashMap
        this.aux = HashMap<String, String>()
    }

    /**
     * sniff reads the factory from target and stores the extractor it picks in extra.
     */
    constructor(extractorProvider: ExtractorProvider) {
        this.type = 4
        this.target = extractorProvider
    }

    /**
     * optInt falls back to -1 when a key is missing or not a number. A stored value of -1 is
     * therefore treated as absent, and that slot stays null.
     */
    constructor(json: JSONObject) {
        this.type = 12
        if (json.optInt("videoSkip", -1) != -1) {
            this.target = json.optInt("videoSkip")
        }
        if (json.optInt("displayClose", -1) != -1) {
            this.extra = json.optInt("displayClose")
        }
        // Only an array value fills aux. A key holding anything else leaves aux null.
        if (json.has("fixDelays")) {
            val array = json.optJSONArray("fixDelays")
            if (array != null) {
                this.aux = HashMap<String, Boolean>()
                val length = array.length()
                for (i in 0 until length) {
                    try {
                        val item = array.getJSONObject(i)
                        // Entries missing either field are skipped silently. A repeated type
                        // overwrites the earlier one: [{type a, enabled true}, {type a, enabled
                        // false}] gives {a=false}.
                        if (item != null && item.has("type") && item.has("enabled")) {
                            val key = item.getString("type")
                            val enabled = item.getBoolean("enabled")
                            (this.aux as MutableMap<String, Boolean>)[key] = enabled
                        }
                    } catch (e: JSONException) {
                        Log.d(DownloadWorker::class.java.simpleName, "Failed to Parse Json Array")
                    }
                }
            }
        }
    }

    /**
     * Delegates with a fresh ExtraStage and FinalStage, which end up as the last two array
     * elements.
     */
    constructor(others: Array<AudioStage>) : this(others, ExtraStage(), FinalStage())

    /**
     * The array holds the caller's stages followed by obj1 and obj2. With three stages its size is
     * 5, obj1 sits at index 3 and obj2 at 4, and every element is filled.
     */
    constructor(others: Array<AudioStage>, obj1: ExtraStage, obj2: FinalStage) {
        this.type = 3
        val elements = arrayOfNulls<AudioStage>(others.size + 2)
        System.arraycopy(others, 0, elements, 0, others.size)
        this.target = elements
        this.extra = obj1
        this.aux = obj2
        elements[others.size] = obj1
        elements[others.size + 1] = obj2
    }

    /**
     * Both checks throw before anything is stored. Wrapping the stream in InputStreamRewinder lets
     * getOrientation, getImageType and decodeBitmap each rewind and read the data from the start.
     */
    constructor(pool: BytePool, stream: InputStream, listRef: List<*>) {
        this.type = 6
        Checks.checkNotNull(pool)
        this.extra = pool
        Checks.checkNotNull(listRef)
        this.aux = listRef
        this.target = InputStreamRewinder(stream, pool)
    }

    /**
     * The flag starts false, meaning the extension class has not yet been found missing.
     * newExtractor also synchronizes on this same object.
     */
    constructor(extractorsFactory: NoOpAction) {
        this.type = 8
        this.target = extractorsFactory
        val flag = AtomicBoolean(false)
        this.extra = flag
    }

    /**
     * For type 1 the output is the nine strength values, indices 0 to 8, inside brackets, followed
     * by target. All other types fall back to the default identity string.
     */
    override fun toString(): String {
        when (this.type) {
            1 -> {
                var str = "[ "
                val variable = this.target as GoalVariable?
                if (variable != null) {
                    for (i in 0..8) {
                        str += (this.target as GoalVariable).strengthVector[i].toString() + " "
                    }
                }
                str += "] "
                return str + target
            }
        }
        return super.toString()
    }

    /**
     * Failures fall into three groups: connection or SSL errors fail at once, timeouts and unknown
     * hosts are retried, and anything else fails with a generic message. Each failure path sets
     * sequence to -1, sets a message, notifies MusicLibraryManager and logs the exception's simple
     * name with the content name.
     */
    override fun onError(th: Throwable?) {
        if (th != null && (th is UnknownHostException || th is SocketTimeoutException || th is ConnectException || th is SSLException)) {
            // Reached only for ConnectException and SSLException, which are never retried.
            if (th !is SocketTimeoutException && th !is UnknownHostException) {
                val service: DownloadService = this.aux as DownloadService
                service.isBusy = false
                service.currentTask = null
                service.currentTaskId = 0
                Logger2.error(Logger2.TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val sessionRecord: SessionRecord = this.extra as SessionRecord
                sessionRecord.sequence = -1
                sessionRecord.extra = (this.aux as DownloadService).getString(R.string.download_fail_net)
                MusicLibraryManager.getInstance().onDownloadUpdated(this.extra as SessionRecord)
                AnalyticsUtils.logSongEvent(th.javaClass.simpleName, (this.target as Content).name)
            } else {
                val service = this.aux as DownloadService
                val currentCount = service.retryCount
                // With maxRetries 3, the same session and content are rescheduled up to three
                // times. The count is raised before each reschedule, so the fourth such failure
                // gives up with the timeout message.
                if (currentCount < service.maxRetries) {
                    service.retryCount = currentCount + 1
                    service.scheduleTask((this.extra as SessionRecord), (this.target as Content))
                } else {
                    service.isBusy = false
                    service.currentTask = null
                    service.currentTaskId = 0
                    Logger2.error(Logger2.TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    val sessionRecord = (this.extra as SessionRecord)
                    sessionRecord.sequence = -1
                    sessionRecord.extra = (this.aux as DownloadService).getString(R.string.download_fail_reson_timeout)
                    MusicLibraryManager.getInstance().onDownloadUpdated(this.extra as SessionRecord)
                    AnalyticsUtils.logSongEvent(th.javaClass.simpleName, (this.target as Content).name)
                }
            }
        } else {
            Logger2.error(Logger2.TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val service = this.aux as DownloadService
            service.isBusy = false
            service.currentTaskId = 0
            val sessionRecord = (this.extra as SessionRecord)
            sessionRecord.sequence = -1
            sessionRecord.extra = service.getString(R.string.download_fail_other)
            MusicLibraryManager.getInstance().onDownloadUpdated(this.extra as SessionRecord)
            AnalyticsUtils.logSongEvent(th!!.javaClass.simpleName, (this.target as Content).name)
        }
    }

    /**
     * Either hands the resolved address on to the actual download, or marks the task failed and
     * moves the service to its next task.
     */
    override fun onSuccess(payload: Any?) {
        val download = payload as Download?
        val tag = Logger2.TAG
        Logger2.error(tag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (download != null) {
            // Proceeds only when HashUtils.isEmpty does not count the uri as empty.
            if (!HashUtils.isEmpty(download.uri)) {
                val content = this.target as Content
                // The uri is stored in genre and then copied to playUrl, so the two fields are
                // equal. The busy state is left set, because startDownload continues the task.
                content.genre = download.uri
                content.playUrl = content.genre
                content.position = System.currentTimeMillis()
                val content2 = this.target as Content
                content2.offset = download.timestamp
                (this.aux as DownloadService).startDownload(content2)
                return
            }
            Logger2.error(tag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val service = this.aux as DownloadService
            service.isBusy = false
            service.currentTaskId = 0
            service.currentTask = null
            val sessionRecord = this.extra as SessionRecord
            sessionRecord.sequence = -1
            sessionRecord.extra = service.getString(R.string.download_fail_reson_url_invalid)
            MusicLibraryManager.getInstance().onDownloadUpdated(this.extra as SessionRecord)
            (this.aux as DownloadService).startNext()
            AnalyticsUtils.logSongEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), (this.target as Content).name)
            return
        }
        // Reached when the payload is null. It produces the same invalid-url failure, but without
        // the analytics event.
        Logger2.error(tag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val service = this.aux as DownloadService
        service.isBusy = false
        service.currentTask = null
        service.currentTaskId = 0
        val sessionRecord = this.extra as SessionRecord
        sessionRecord.sequence = -1
        sessionRecord.extra = service.getString(R.string.download_fail_reson_url_invalid)
        MusicLibraryManager.getInstance().onDownloadUpdated(this.extra as SessionRecord)
        (this.aux as DownloadService).startNext()
    }

    /**
     * aux is filled by sniff, so this returns -1 until sniff has run.
     */
    fun getStreamPosition(): Long {
        (this.aux as ExtractorInput?)?.getPosition()?.let {
            return@getStreamPosition it
        }
        return -1L
    }

    /**
     * Each call wraps the reader in a new input at position, bounded by length, and stores it for
     * getStreamPosition. Once an extractor has been chosen, later calls only replace the input and
     * skip both sniffing and init. As a result, init runs once per instance.
     */
    @Throws(IOException::class)
    fun sniff(dataReader: ChunkReader, uri: Uri, responseHeaders: Map<*, *>, position: Long, length: Long, output: ExtractOutput) {
        val input = BufferedInput(dataReader, position, length)
        this.aux = input
        if (this.extra != null) {
            return
        }
        val factory = this.target as ExtractorProvider
        val extractors = factory.createExtractors(uri, responseHeaders as Map<String, List<String>>)
        com.bumptech.glide.AppHelpers.checkNonNegative(extractors.size, "expectedSize")
        val sniffFailures = ImmutableList.builderWithExpectedSize<SniffFailure>(extractors.size)
        // A single candidate is accepted without sniffing.
        if (extractors.size == 1) {
            this.extra = extractors[0]
        } else {
            // Try each extractor in turn until one recognises the stream
            for (extractor in extractors) {
                try {
                    // Candidates are tried in the factory's order, and the first to accept the
                    // stream wins. Each rejection adds its failure details for the error report.
                    if (extractor.sniff(input)) {
                        this.extra = extractor
                        break
                    }
                    sniffFailures.addAll(extractor.getSniffFailureDetails())
                } catch (e: EOFException) {
                    // Running out of input means this extractor does not match
                } finally {
                    // Checks that a failed sniff only peeked and did not move the read position.
                    // Resetting the peek position gives the next candidate the same starting
                    // bytes.
                    com.bumptech.glide.AppHelpers.checkState(this.extra != null || input.position == position)
                    input.resetPeekPosition()
                }
            }
            // The message lists each candidate's name, as produced by NameMapper(3) and joined
            // with ", ". It is thrown together with the collected sniff failures.
            if (this.extra == null) {
                val builder = StringBuilder()
                Joiner.on(", ").appendTo(builder, Lists.transform(ImmutableList.copyOf(extractors), NameMapper(3)).iterator())
                val message = "None of the available extractors (" + builder.toString() + ") could read the stream."
                throw UnknownFormatException(message, uri, sniffFailures.build())
            }
        }
        (this.extra as FormatExtractor).init(output)
    }

    /**
     * Reads every row of the query into a new ConfigRecord. An empty result gives an empty list.
     * The list is presized to the cursor's row count, and the cursor is closed and the statement
     * released even if a read throws.
     */
    fun loadAllEntries(): List<ConfigRecord> {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val statement = SqlQuery.acquire(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
        val database: Database = this.target as Database
        database.assertNotSuspendingTransaction()
        val cursor = androidx.room.util.query(this.target as Database, statement, false, null)
        try {
            // Column indices are looked up once, before the loop. A missing column throws here,
            // before any row is read.
            val titleIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val labelIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val urlIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val categoryIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val messageIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val nameIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val startTimeIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val endTimeIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val retriesIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val sizeBytesIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val recordsList: MutableList<ConfigRecord> = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                val configRecord = ConfigRecord()
                configRecord.endTime = if (cursor.isNull(titleIndex)) null else cursor.getLong(titleIndex)
                configRecord.name = if (cursor.isNull(labelIndex)) null else cursor.getString(labelIndex)
                configRecord.label = if (cursor.isNull(urlIndex)) null else cursor.getString(urlIndex)
                configRecord.category = if (cursor.isNull(categoryIndex)) null else cursor.getString(categoryIndex)
                configRecord.url = if (cursor.isNull(messageIndex)) null else cursor.getString(messageIndex)
                configRecord.startTime = if (cursor.isNull(nameIndex)) null else cursor.getLong(nameIndex)
                configRecord.title = if (cursor.isNull(startTimeIndex)) null else cursor.getString(startTimeIndex)
                configRecord.message = if (cursor.isNull(endTimeIndex)) null else cursor.getString(endTimeIndex)
                // retries is the only column read without a null check.
                configRecord.retries = cursor.getInt(retriesIndex)
                configRecord.sizeBytes = if (cursor.isNull(sizeBytesIndex)) null else cursor.getLong(sizeBytesIndex)
                recordsList.add(configRecord)
            }
            return recordsList
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * setTransactionSuccessful is reached only if the upsert does not throw. endTransaction in
     * finally then commits the upsert, or rolls it back after an exception.
     */
    fun saveEntry(record: ConfigRecord) {
        val database: Database = this.target as Database
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (this.aux as MediationExtras).upsert(record)
            (this.target as Database).setTransactionSuccessful()
        } finally {
            (this.target as Database).endTransaction()
        }
    }

    /**
     * Throws ClassCastException unless target holds a LinearLayout.
     */
    fun getLayout(): LinearLayout {
        val result = this.target as LinearLayout
        return result
    }

    /**
     * Collects the name of every missing value first, so a single exception lists them all. With
     * only target set, the message is "Missing required properties: maxAllowedDelay flags".
     */
    fun build(): ScheduleConfig {
        var missing = ""
        if (this.target == null) {
            missing += " delta"
        }
        if (this.extra == null) {
            missing += " maxAllowedDelay"
        }
        if (this.aux == null) {
            missing += " flags"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return ScheduleConfig(this.target as Long?, this.extra as Long?, this.aux as Set<*>?)
    }

    /**
     * Rewinds before every read, so the header can be parsed again after another method has
     * consumed the stream. Parsers come from aux and the byte pool from extra.
     */
    @Throws(IOException::class)
    override fun getOrientation(): Int {
        val list = this.aux as List<ImageHeaderParser>
        val reader = (this.target as InputStreamRewinder).rewindAndGet()
        return ImageHeaderParserUtils.getOrientation(list, reader, this.extra as BytePool)
    }

    /**
     * Delegates to the rewinder so the stream's mark limit is fixed before decoding.
     */
    override fun fixMarkLimit() {
        (this.target as InputStreamRewinder).fixMarkLimits()
    }

    /**
     * Decodes from the start of the rewound stream. options may be null.
     */
    override fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
        val reader = (this.target as InputStreamRewinder).rewindAndGet()
        return BitmapFactory.decodeStream(reader, null, options)
    }

    /**
     * end() jumps the animator to its final state. Level 2 is Log.VERBOSE, so the message appears
     * only when verbose logging is enabled for that tag.
     */
    override fun onCancel() {
        val animator = this.target as Animator
        animator.end()
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animator from operation " + extra + " has been canceled.")
        }
    }

    // The liked songs (name = song id), the most recently liked first.
    fun getAll(): List<ConfigRecord> =
        InsertionAdapter.query(this.target as Database, ConfigRecord::class.java, " ORDER BY `sizeBytes` DESC")

    /**
     * Goes through saveEntry, so the record is upserted inside a transaction.
     */
    fun insert(record: ConfigRecord) = saveEntry(record)

    // The liked song, under the names that callers use.
    fun findById(songId: String?): ConfigRecord? =
        InsertionAdapter.first(this.target as Database, ConfigRecord::class.java, " WHERE `name` = ?", songId)

    /**
     * Same query as findById, under another name.
     */
    fun getById(songId: String?): ConfigRecord? = findById(songId)

    /**
     * Same query as findById, under another name.
     */
    fun getFavorite(songId: String?): ConfigRecord? = findById(songId)

    /**
     * Matches rows on endTime, not on name, so every row sharing the entry's endTime is removed.
     */
    fun delete(entry: ConfigRecord) {
        InsertionAdapter.delete(this.target as Database, ConfigRecord::class.java, " WHERE `endTime` = ?", entry.endTime)
    }

    /**
     * A null key is bound with bindNull, because bindString needs a non-null value. Only the first
     * row is read, and no row gives null.
     */
    fun findByKey(keycodeDevice: String?): ConfigRecord? {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val statement = SqlQuery.acquire(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
        if (keycodeDevice == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, keycodeDevice)
        }
        val db = (this.target as Database)
        db.assertNotSuspendingTransaction()
        val cursor = androidx.room.util.query(this.target as Database, statement, false, null)
        try {
            val url = getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val categories = getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val messages = getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val initial = getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val label = getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val message = getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val target = getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val sponsor = getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val gap = getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val report = getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val response = if (cursor.moveToFirst()) {
                ConfigRecord()
            } else {
                null
            }
            if (response != null) {
                response.endTime = if (cursor.isNull(url)) null else cursor.getLong(url)
                response.name = if (cursor.isNull(categories)) null else cursor.getString(categories)
                response.label = if (cursor.isNull(messages)) null else cursor.getString(messages)
                response.category = if (cursor.isNull(initial)) null else cursor.getString(initial)
                response.url = if (cursor.isNull(label)) null else cursor.getString(label)
                response.startTime = if (cursor.isNull(message)) null else cursor.getLong(message)
                response.title = if (cursor.isNull(target)) null else cursor.getString(target)
                response.message = if (cursor.isNull(sponsor)) null else cursor.getString(sponsor)
                response.retries = cursor.getInt(gap)
                response.sizeBytes = if (!cursor.isNull(report)) cursor.getLong(report) else null
            }
            return response
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * Same transaction pattern as saveEntry, but it inserts through the DAO held in extra.
     */
    fun insertEntry(entry: ConfigRecord) {
        val database: Database = this.target as Database
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (this.extra as SongDao).insert(entry)
            (this.target as Database).setTransactionSuccessful()
        } finally {
            (this.target as Database).endTransaction()
        }
    }

    /**
     * Under the flag's lock, the first lookup tries to obtain the extension constructor. If the
     * class is missing, the flag is set and later calls skip the lookup and return whatever aux
     * holds. Any other lookup failure is wrapped in a RuntimeException. A null constructor gives
     * null instead of an extractor.
     */
    fun newExtractor(vararg args: Any?): ExtensionExtractor? {
        val constructor: Constructor<*>? = synchronized(this.extra as AtomicBoolean) {
            if ((this.extra as AtomicBoolean).get()) {
                this.aux as Constructor<*>?
            } else {
                try {
                    (this.target as NoOpAction).extractorConstructor()
                } catch (e: ClassNotFoundException) {
                    (this.extra as AtomicBoolean).set(true)
                    this.aux as Constructor<*>?
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            }
        }
        if (constructor == null) {
            return null
        }
        try {
            // The arguments must match the constructor's parameter list. Any failure, including an
            // exception from the constructor itself, becomes an IllegalStateException.
            return constructor.newInstance(*args) as ExtensionExtractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    /**
     * Only the expiration timestamp is required. The token string and response code may be null.
     */
    fun buildToken(): AuthToken {
        var missing = ""
        if (this.extra == null) {
            missing += " tokenExpirationTimestamp"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return AuthToken(this.target as String?, this.extra as Long?, this.aux as TokenResponseCode?)
    }

    /**
     * Sends a GET with extra as query parameters and aux as headers, each with 10-second timeouts,
     * and returns the status code and body. For a status of 400 or above, getInputStream throws,
     * so the call ends with an IOException instead of a result. The stream is closed and the
     * connection disconnected on every exit.
     */
    @Throws(IOException::class)
    fun fetchUrl(): HttpResult {
        ThreadGuard.check(ThreadCondition(1), ThreadLabels.CURRENT)
        var response: String? = null
        var stream: InputStream? = null
        var urlConnection: HttpsURLConnection? = null
        var statusCode = 0
        try {
            val urlStr = appendQuery(this.target as String, this.extra as Map<String, String>)
            val msg = "GET Request URL: $urlStr"
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", msg, null)
            }
            val url = URL(urlStr)
            // The cast needs an https address. Any other scheme yields a connection that is not an
            // HttpsURLConnection and throws ClassCastException.
            urlConnection = url.openConnection() as HttpsURLConnection
            urlConnection.readTimeout = 10000
            urlConnection.connectTimeout = 10000
            urlConnection.requestMethod = "GET"
            for (entry in (this.aux as Map<String, String>).entries) {
                urlConnection.addRequestProperty(entry.key, entry.value)
            }
            urlConnection.connect()
            statusCode = urlConnection.responseCode
            stream = urlConnection.inputStream
            if (stream != null) {
                val reader = stream.bufferedReader()
                // The body is read in chunks of up to 8192 characters. Only the count returned by
                // each read is appended, so a partly filled last chunk adds no stale characters.
                val buffer = CharArray(8192)
                val sb = StringBuilder()
                while (true) {
                    val bytes = reader.read(buffer)
                    if (bytes == -1) break
                    sb.appendRange(buffer, 0, bytes)
                }
                response = sb.toString()
            }
            return HttpResult(statusCode, response)
        } finally {
            stream?.close()
            urlConnection?.disconnect()
        }
    }

    @Throws(IOException::class)
    override fun getImageType(): ImageHeaderParser.ImageType? {
        val list = this.aux as List<ImageHeaderParser>
        val reader = (this.target as InputStreamRewinder).rewindAndGet()
        return ImageHeaderParserUtils.getType(list, reader, this.extra as BytePool)
    }

    companion object {

        /**
         * Keys are appended as given, values are URL-encoded as UTF-8, and null values become
         * empty. For url "base" and {a="x y", b=null} the result is "base?a=x+y&b=". For
         * "base?k=1&" the result is "base?k=1&a=x+y&b=". For "base?k=1" a separating "&" is added.
         */
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun appendQuery(url: String, params: Map<String, String?>?): String {
            val sb = StringBuilder()
            val entry = params!!.entries.iterator()
            // The first pair is written before the loop so that "&" appears only between pairs.
            val first = entry.next()
            sb.append(first.key)
            sb.append("=")
            sb.append(if (first.value != null) URLEncoder.encode(first.value, "UTF-8") else "")
            for (next in entry) {
                sb.append("&")
                sb.append(next.key)
                sb.append("=")
                sb.append(if (next.value != null) URLEncoder.encode(next.value, "UTF-8") else "")
            }
            val query = sb.toString()
            if (query.isEmpty()) return url
            return if (url.contains("?")) {
                url + if (url.endsWith("&")) query else "&$query"
            } else {
                buildString {
                    append(url)
                    append("?")
                }.toString() + query
            }
        }
    }
}
