/*
 * Gathers independent top-level helpers used across the app. They include readers for MP4, WAV and
 * metadata atoms built on media3's ParsableByteArray and ExtractorInput, subtitle cue emission
 * around a seek, and nanojson path lookups that fall back to an empty string after logging. Others
 * handle connectivity checks, 304 header merging, and small Parcel, stream, file, view and
 * coroutine-scope utilities. The only mutable shared state is the three reflection handles that
 * initRotationBuilder fills, so it must run before those fields are read. Several helpers are
 * chained: emitCuesForSeek calls emitCueAtEvent per event, parseUint8Atom relies on parseDataInt
 * returning -1 on failure, copyResourceToFile hands off to copyStreamToFile, and the network
 * checks bottom out in getNetworkInfo.
 */
@file:JvmName("MediaUtilsKt")

package app.media.util

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.os.StrictMode
import android.provider.Settings
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.u67f

import com.bytedance.sdk.openadsdk.api.PAGRequest
import com.google.android.gms.ads.mediation.MediationAdConfiguration
import com.google.common.collect.ImmutableList
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.stream.MalformedJsonException
import com.uband.mp3.and.R

import huam.hero.offline.roplix.Xixi1App

import java.io.Closeable
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.TreeSet
import java.util.regex.Pattern
import java.util.zip.GZIPOutputStream

import atoms.AtomNames
import androidx.media3.common.util.ParsableByteArray as ByteReader
import app.text.StringDecoder
import collectionbuilders.SetBuilder
import contextfolds.ContextFolds
import coroutinebuilders.CoroutineBuilders
import coroutinecontext.EmptyContext
import kotlin.coroutines.CoroutineContext as Sized
import androidx.media3.extractor.text.CuesWithTiming as CueGroup
import androidx.media3.extractor.text.Subtitle as CueTimeline
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.ExtractorInput as PlaylistFragment
import jobs.Dispatchers2
import com.grack.nanojson.JsonArray
import com.grack.nanojson.JsonObject
import kotlinx.coroutines.MainCoroutineDispatcher as MainHandlerContext
import mainloader.MainDispatcherHolder
import mediacommon.ExoLog
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.Consumer as ValueConsumer
import androidx.media3.extractor.metadata.id3.ApicFrame
import androidx.media3.extractor.metadata.id3.CommentFrame
import androidx.media3.extractor.metadata.id3.Id3Frame as MetadataEntry
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import network.CacheHeaders
import network.LogHelpers
import network.NetHeader
import network.NetLog
import network.NetRequest
import network.NetResponse
import network.NetResult
import orientation.OrientationProvider
import parsing.MalformedContainerException
import pool.ByteArrayPool
import pool.PooledByteArrayStream
import java.io.Closeable as Closeable2
import seeking.SeekTable
import subtitles.SeekRequest
import app.core.Logger2 as AppLog
import app.core.HashUtils
import wav.WavChunkHeader
import com.google.common.collect.Sets
import kotlinx.coroutines.SupervisorJob

/**
 * Reflective handle to the builder's setRotationDegrees(float); null until initRotationBuilder
 * runs.
 */
@JvmField
var setRotationDegreesMethod: Method? = null

/**
 * No-argument constructor of the rotation transformation builder, cached by initRotationBuilder.
 */
@JvmField
var builderConstructor: Constructor<*>? = null

@JvmField
var sharedHolder: UtilHolder? = null

/**
 * Reflective handle to the builder's build() method, cached together with the other two handles.
 */
@JvmField
var buildMethod: Method? = null

@JvmField
val STEP_TABLE = intArrayOf(1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8)

@JvmField
val PRIMARY_CODES = intArrayOf()

@JvmField
val SECONDARY_CODES = intArrayOf()

/**
 * Brand codes that checkMp4Brands compares each ftyp brand against after its 3gp-prefix and heic
 * tests.
 */
@JvmField
val COMPATIBLE_BRANDS = intArrayOf()

/**
 * Resolves the builder class and its members by reflection; if any of the three cached handles is
 * still null, all three are looked up again. Class.forName throws ClassNotFoundException when the
 * class is not on the classpath and getMethod throws NoSuchMethodException, so such a failure
 * surfaces here rather than at invocation.
 */
fun initRotationBuilder() {
    if (builderConstructor == null
        || setRotationDegreesMethod == null
        || buildMethod == null
    ) {
        // The binary name uses $ because Builder is a nested class, and the backslash keeps Kotlin
        // from reading it as a string template.
        val builderClazz = Class.forName("androidx.media3.effect.ScaleAndRotateTransformation\$Builder")
        builderConstructor = builderClazz.getConstructor()
        setRotationDegreesMethod = builderClazz.getMethod(
            "setRotationDegrees",
            Float::class.javaPrimitiveType,
        )
        buildMethod = builderClazz.getMethod("build")
    }
}

/**
 * Returns the index of the column with the given name, trying the raw name first and the
 * backquoted name second.
 *
 * Throws an [IllegalArgumentException] listing the available columns if neither exists.
 *
 * @param c the [Cursor] to get the column from.
 * @param name the name of the column to get the index of.
 * @return the index of the column with the given name in the [Cursor].
 */
fun getColumnIndexOrThrow(
    c: Cursor,
    name: String?
): Int {
    // Cursor#getColumnIndex allows but doesn't require quoting, check both raw and quoted.
    var index = c.getColumnIndex(name)
    // The raw name is tried first and the backquoted form only when it is missing, for example foo
    // and then `foo`.
    if (index < 0) {
        index = c.getColumnIndex("`$name`")
        if (index < 0) {
            index = -1
        }
    }

    if (index >= 0) {
        return index
    }

    // Column names are gathered only for the error message; if collecting them fails, the message
    // says unknown instead of hiding the missing-column error.
    val availableColumns = try {
        val columnNames = c.columnNames
        columnNames.joinToString()
    } catch (e: Exception) {
        Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
        "unknown"
    }

    throw IllegalArgumentException(
        "column '$name' does not exist. Available columns: $availableColumns",
    )
}

/**
 * Creates a new temporary font file in the cache directory. Returns null if the file cannot be
 * created.
 */
fun createTempFontFile(context: Context): File? {
    // A null cache directory yields null rather than an exception.
    val cacheDir = context.cacheDir ?: return null

    // Process and thread ids keep concurrent callers apart; for pid 1234 and tid 5678 the
    // candidates run from .font1234-5678-0 to .font1234-5678-99.
    val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"

    // createNewFile returns false when the name is taken and an IOException is swallowed, so every
    // one of the 100 names is tried before giving up with null.
    for (i in 0 until 100) {
        val file = File(cacheDir, prefix + i)
        try {
            if (file.createNewFile()) {
                return file
            }
        } catch (e: IOException) {
        }
    }
    return null
}

/**
 * Peeks through the leading boxes to decide whether the input is an MP4-family file. It requires
 * an ftyp box with an accepted brand. The result is true only when the fragmentation seen during
 * the scan matches strictBrand: with strictBrand true a moof or mvex box must be met, with false
 * the scan must end without meeting one.
 */
fun checkMp4Brands(
    input: PlaylistFragment,
    strictBrand: Boolean,
    allowV1: Boolean
): Boolean {
    val inputLength = input.length
    // The scan window is the whole input when its length is known and at most 4096 bytes,
    // otherwise 4096; an input of 1000 bytes gives 1000, and an unknown length gives 4096.
    var searchLimit = (if (inputLength != -1L && inputLength <= 4096L) inputLength else 4096L).toInt()
    val buffer = ByteReader(64)
    var bytesSearched = 0
    var foundGoodFileType = false
    var valid = false
    var fragmented = false

    // Search for ftyp box.
    while (true) {
        if (bytesSearched < searchLimit) {
            buffer.reset(8)
            // A false return means end of input was reached, which ends the scan as valid.
            if (input.peekFully(buffer.data, 0, 8, true)) {
                var atomSize = buffer.readUnsignedInt()
                val atomType = buffer.readInt()
                val headerSize: Int
                // A size of 1 means a 64-bit size follows the type, giving a 16-byte header.
                if (atomSize == 1L) {
                    input.peekFully(buffer.data, 8, 8)
                    headerSize = 16
                    buffer.setLimit(16)
                    atomSize = buffer.readLong()
                } else {
                    // A size of 0 means the box runs to end of input; the peek position is already
                    // past the 8-byte header, so 8 is added back to count it.
                    if (atomSize == 0L) {
                        val length = input.length
                        if (length != -1L) {
                            atomSize = length - input.peekPosition + 8
                        }
                    }
                    headerSize = 8
                }
                val headerLength = headerSize.toLong()
                // A declared size smaller than its own header cannot be valid, so the input is
                // rejected.
                if (atomSize < headerLength) {
                    return false
                }
                bytesSearched += headerSize

                // For moov only the header is consumed and the window widens by the box size, so
                // the scan descends into its children instead of skipping them, clamped to the
                // input length when that is known.
                if (atomType == 1836019574 /* moov */) {
                    // Extend the search over the movie box contents.
                    searchLimit += atomSize.toInt()
                    if (inputLength != -1L && searchLimit > inputLength) {
                        searchLimit = inputLength.toInt()
                    }
                    continue
                }

                if (atomType == 1836019558 /* moof */ || atomType == 1836475768 /* mvex */) {
                    // Fragmented file.
                    valid = true
                    fragmented = true
                    break
                }

                // A box whose payload would cross the window ends the scan as valid instead of
                // being peeked past.
                if (bytesSearched + atomSize - headerLength < searchLimit) {
                    val atomDataSize = (atomSize - headerLength).toInt()
                    bytesSearched += atomDataSize
                    if (atomType == 1718909296 /* ftyp */) {
                        if (atomDataSize < 8) {
                            return false
                        }
                        buffer.reset(atomDataSize)
                        input.peekFully(buffer.data, 0, atomDataSize)
                        // Each 4-byte slot is one brand except index 1; 16 payload bytes give four
                        // slots: major brand, minor version, then two compatible brands.
                        val brandsCount = atomDataSize / 4
                        for (i in 0 until brandsCount) {
                            if (i == 1) {
                                // This index refers to the minorVersion, not a brand, so skip it.
                                buffer.skipBytes(4)
                            } else {
                                val brand = buffer.readInt()
                                // Shifting right by 8 keeps the top three bytes, so any brand
                                // whose first three characters match the 3gp prefix passes.
                                var compatible = (brand ushr 8) == 3368816 /* 3gp */ ||
                                    (brand == 1751476579 /* heic */ && allowV1)
                                if (!compatible) {
                                    for (j in 0 until 29) {
                                        if (COMPATIBLE_BRANDS[j] == brand) {
                                            compatible = true
                                            break
                                        }
                                    }
                                }
                                if (compatible) {
                                    foundGoodFileType = true
                                    break
                                }
                            }
                        }
                        if (!foundGoodFileType) {
                            return false
                        }
                        // After an accepted ftyp the scan goes on, still looking for moof or mvex.
                        continue
                    }
                    if (atomDataSize != 0) {
                        input.advancePeekPosition(atomDataSize)
                    }
                    continue
                }
                valid = true
            } else {
                valid = true
            }
        } else {
            valid = true
        }
        fragmented = false
        break
    }
    // Rejects when no accepted ftyp was seen or when strictBrand and fragmented differ; otherwise
    // returns valid.
    return if (!foundGoodFileType || strictBrand != fragmented) false else valid
}

/**
 * Adds the configuration's watermark under the admob_watermark key of the request's extra info,
 * only when both the response text and the watermark are non-empty. An existing extra info map is
 * written into directly; a new HashMap is used only when there is none.
 */
fun addAdmobWatermark(request: PAGRequest, responseText: String?, configuration: MediationAdConfiguration) {
    if (TextUtils.isEmpty(responseText)) {
        return
    }
    val watermark = configuration.watermark
    if (TextUtils.isEmpty(watermark)) {
        return
    }
    val extraInfo: MutableMap<String, Any> =
        if (request.extraInfo != null) {
            request.extraInfo
        } else {
            HashMap()
        }
    extraInfo["admob_watermark"] = watermark
    request.setExtraInfo(extraInfo)
}

/**
 * Reads an mp4 cover-art data atom laid out as a 4-byte size, the data type, 4-byte flags whose
 * low 24 bits select the image type, 4 skipped bytes, then the picture bytes.
 */
fun parseCoverArt(atomData: ParsableByteArray): ApicFrame? {
    val atomSize = atomData.readInt()
    if (atomData.readInt() != 1684108385 /* data */) {
        ExoLog.warn("MetadataUtil", "Failed to parse cover art attribute")
        return null
    }
    val flags = atomData.readInt() and 0xFFFFFF
    val mimeType: String? =
        if (flags == 13) {
            "image/jpeg"
        } else if (flags == 14) {
            "image/png"
        } else {
            null
        }
    if (mimeType == null) {
        LogHelpers.warn("Unrecognized cover art flags: ", flags, "MetadataUtil")
        return null
    }
    atomData.skipBytes(4)
    // The picture length is the atom size minus its 16 header bytes, so an atom size of 1016 gives
    // 1000 bytes; a negative length or one longer than the bytes left in the array is rejected.
    val pictureSize = atomSize - 16
    if (pictureSize < 0 || pictureSize > atomData.data.size - atomData.position) {
        ExoLog.warn("MetadataUtil", "Failed to parse cover art attribute")
        return null
    }
    val pictureData = ByteArray(pictureSize)
    atomData.readBytes(pictureData, 0, pictureSize)
    return ApicFrame(mimeType, /* description= */ null, 3, pictureData)
}

/**
 * Walks one key, the first object of its array and a further object, then takes a string through
 * whichever of two keys is present, checking the first before the second. A missing outer key or
 * neither inner key leaves the empty string, and any exception along the path is logged and also
 * yields the empty string.
 */
fun parseNestedString(source: JsonObject): String {
    var description = ""
    try {
        if (source.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            val first =
                source.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())).getObject(0)
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (first.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                description =
                    first
                        .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else if (first.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                description = first
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    } catch (e: Exception) {
        AppLog.errorWithThrowable(AppLog.DEFAULT_TAG, e)
    }
    return description
}

/**
 * Returns the active network's NetworkInfo, which is null when no network is active.
 */
fun getNetworkInfo(context: Context): NetworkInfo? {
    return (context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager).activeNetworkInfo
}

/**
 * Accepts only the listed orientation values; value 3 is decided by the provider, whose result is
 * cast to Boolean, and anything else is refused.
 */
fun isScreenOrientationAllowed(orientation: Int, orientationProvider: OrientationProvider): Boolean {
    return when (orientation) {
        11, 12, 14, 0, 1, 5, 6, 7, 8, 9 -> true
        3 -> orientationProvider.get() as Boolean
        else -> false
    }
}

/**
 * Reads one JSON value of any kind through Gson's JsonElement adapter and turns reader failures
 * into Gson's unchecked exceptions.
 */
fun parseJsonElement(reader: JsonReader): JsonElement {
    var isEmpty = true
    try {
        // peek throws EOFException on an empty document before isEmpty is cleared, which tells an
        // empty input apart from one that ends partway through a value.
        reader.peek()
        isEmpty = false
        return TypeAdapters.JSON_ELEMENT.read(reader)
    } catch (e: EOFException) {
        // An empty document yields JsonNull instead of an error.
        if (isEmpty) {
            return JsonNull.INSTANCE
        }
        // Reaching the end after content has started is a syntax error, not an empty document.
        throw JsonSyntaxException(e)
    } catch (e: MalformedJsonException) {
        throw JsonSyntaxException(e)
    } catch (e: IOException) {
        throw JsonIOException(e)
    } catch (e: NumberFormatException) {
        throw JsonSyntaxException(e)
    }
}

/**
 * Returns the lifecycle's single coroutine scope, creating it lazily and publishing it through the
 * lifecycle's internal atomic reference so concurrent callers end up with one instance.
 */
fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScopeImpl {
    val lifecycle: Lifecycle = owner.lifecycle
    var scope: LifecycleCoroutineScopeImpl
    var stored: Boolean
    do {
        val reference = lifecycle.internalScopeRef
        val existing = reference.get() as LifecycleCoroutineScopeImpl?
        if (existing != null) {
            return existing
        }
        // A SupervisorJob keeps one failed child from cancelling the scope's other coroutines, and
        // the immediate main dispatcher runs work without reposting when already on the main
        // thread.
        val job = SupervisorJob()
        Dispatchers2.DEFAULT
        val context = job.plus((MainDispatcherHolder.DISPATCHER as MainHandlerContext).immediate)
        scope = LifecycleCoroutineScopeImpl(lifecycle, context)
        // Publish the new scope unless another thread stored one first.
        while (true) {
            // compareAndSet only succeeds while the slot is still null; if it fails and a scope is
            // now present, another thread won, so the outer loop goes round and returns that
            // scope.
            if (reference.compareAndSet(null, scope)) {
                stored = true
                break
            }
            if (reference.get() != null) {
                stored = false
                break
            }
        }
    } while (!stored)
    Dispatchers2.DEFAULT
    // Only the call that stored the new scope reaches this point, so the launch happens once per
    // created scope; a scope found already stored was returned earlier.
    CoroutineBuilders.launch(
        scope,
        (MainDispatcherHolder.DISPATCHER as MainHandlerContext).immediate,
        0,
        u67f(scope, null),
        2
    )
    return scope
}

/**
 * Follows key, array, first element, then string; any exception is logged and the empty string
 * returned.
 */
fun extractFirstString(source: JsonObject): String {
    return try {
        source
            .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .getArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .getObject(0)
            .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    } catch (e: Exception) {
        AppLog.errorWithThrowable(AppLog.DEFAULT_TAG, e)
        ""
    }
}

/**
 * Combining with the empty context returns the receiver unchanged; any other context is folded
 * element by element onto this one through the shared plus operation.
 */
inline operator fun Sized.plus(context: Sized): Sized =
    if (context !== EmptyContext.INSTANCE) context.fold(this, ContextFolds.PLUS_OPERATION) as Sized else this

/**
 * Both keys must be present before the deeper path is followed; otherwise, or on any exception,
 * the result is the empty string.
 */
fun parseFirstNestedString(source: JsonObject): String {
    try {
        if (source.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            val menuRenderer = source.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (menuRenderer.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                return menuRenderer.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getObject(0)
                    .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    } catch (e: Exception) {
        AppLog.errorWithThrowable(AppLog.DEFAULT_TAG, e)
    }
    return ""
}

/**
 * The looked-up string is discarded, so the only effect is logging when the path cannot be read.
 */
fun verifyNestedKey(source: JsonObject) {
    try {
        source
            .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    } catch (e: Exception) {
        AppLog.errorWithThrowable(AppLog.DEFAULT_TAG, e)
    }
}

/**
 * Writes a new `JsonElement` into a JSON [writer][JsonWriter].
 */
fun writeJsonElement(element: JsonElement, writer: JsonWriter) = TypeAdapters.JSON_ELEMENT.write(writer, element)

/**
 * Emits the cues active at one event time, lasting until the next event time. For events at 1000
 * and 3000 µs, index 0 yields its cues starting at 1000 with duration 2000. No cues means nothing
 * is emitted, and a zero or negative gap to the next event is dropped.
 */
fun emitCueAtEvent(timeline: CueTimeline, eventIndex: Int, consumer: ValueConsumer<CueGroup>) {
    val cueTime = timeline.getEventTime(eventIndex)
    val cues = timeline.getCues(cueTime)
    if (cues.isEmpty()) {
        return
    }

    // The end time comes from the following event, so a non-empty event at the last index throws
    // IllegalStateException.
    val endTime = if (eventIndex == timeline.eventTimeCount - 1) {
        throw IllegalStateException()
    } else {
        timeline.getEventTime(eventIndex + 1)
    }
    val duration = endTime - timeline.getEventTime(eventIndex)
    if (duration > 0) {
        consumer.accept(CueGroup(cues, cueTime, duration))
    }
}

/**
 * Reads a seek table: one skipped byte, a 24-bit payload length, then 18-byte entries made of an
 * 8-byte time, an 8-byte offset and 2 skipped bytes.
 */
fun parseSeekTable(atomData: ParsableByteArray): SeekTable {
    atomData.skipBytes(1)
    val contentBytes = atomData.readUnsignedInt24()
    // Taken after the length is read, so it marks where the payload ends and the next atom begins.
    val startOfNextAtom = atomData.position.toLong() + contentBytes

    // Only whole entries count; a 54-byte payload gives 3 entries, and any leftover bytes are
    // skipped at the end.
    val tableEntryCount = contentBytes / 18 // a table entry is of 18 bytes.
    var pointsTimeUs = LongArray(tableEntryCount)
    var pointsOffsets = LongArray(tableEntryCount)
    for (i in 0 until tableEntryCount) {
        val timeUs = atomData.readLong()
        // A time of -1 ends the table early and the arrays are cut to the entries already read; if
        // the second time is -1, only one point remains.
        if (timeUs == -1L) {
            pointsTimeUs = Arrays.copyOf(pointsTimeUs, i)
            pointsOffsets = Arrays.copyOf(pointsOffsets, i)
            break
        }
        pointsTimeUs[i] = timeUs
        pointsOffsets[i] = atomData.readLong()
        atomData.skipBytes(2)
    }
    // Moves past whatever is left of the payload, including bytes after an early terminator, so
    // the caller resumes at the next atom.
    atomData.skipBytes((startOfNextAtom - atomData.position).toInt())
    return SeekTable(pointsTimeUs, pointsOffsets, 6)
}

fun <T> readParcelable(
    parcel: Parcel,
    creator: Parcelable.Creator<T>
): T? {
    // Any non-zero marker means a value follows, matching the 1 or 0 that writeParcelable writes
    // first.
    val present = parcel.readInt()
    return if (present != 0) creator.createFromParcel(parcel) else null
}

fun isNetworkConnected(context: Context): Boolean {
    val networkInfo = getNetworkInfo(context)
    return networkInfo != null && networkInfo.isConnected
}

/**
 * A null context counts as no network instead of failing.
 */
fun isNetworkAvailable(context: Context?): Boolean = context != null && isNetworkConnected(context)

/**
 * JvmName keeps this extension from clashing with the nullable-context overload above, since both
 * would otherwise compile to the same static signature.
 */
@JvmName("isNetworkAvailableOn")
fun Context.isNetworkAvailable(): Boolean = isNetworkConnected(this)

/**
 * Only IOException from close is swallowed; other exceptions still propagate.
 */
fun Closeable?.closeQuietly() {
    if (this != null) {
        // Errors while closing are ignored.
        try { close() } catch (ignored: IOException) {}
    }
}

/**
 * Prefers the application context so the preferences are not tied to a short-lived context,
 * falling back to the given one when it has none.
 */
fun getMessagingPrefs(context: Context): SharedPreferences {
    val appContext = context.applicationContext
    return (appContext ?: context).getSharedPreferences(
        "com.google.firebase.messaging",
        Context.MODE_PRIVATE,
    )
}

/** Returns whether the extractor input has a WAV header, peeking only. */
@Throws(IOException::class)
fun isWavFile(input: ExtractorInput): Boolean {
    // Eight bytes hold a chunk header, and the same array is reused for the form type.
    val scratch = ParsableByteArray(8)
    val chunkId = WavChunkHeader.peek(input, scratch).id
    if (chunkId != 1380533830 /* RIFF */ && chunkId != 1380333108 /* RF64 */) {
        return false
    }
    // The four bytes after the header hold the form type; they land at the start of scratch, which
    // is why the position is rewound before reading them.
    input.peekFully(scratch.data, 0, 4)

    scratch.setPosition(0)
    val riffFormat = scratch.readInt()
    if (riffFormat != 1463899717 /* WAVE */) {
        ExoLog.info("WavHeaderReader", "Unsupported form type: $riffFormat")
        return false
    }
    return true
}

/**
 * Compresses the whole stream into the file in 8 KB chunks; the source stream is left open for the
 * caller.
 */
fun gzipToFile(file: File, source: InputStream) {
    val buf = ByteArray(8192)
    var gos: GZIPOutputStream? = null
    try {
        gos = GZIPOutputStream(FileOutputStream(file))
        while (true) {
            val read = source.read(buf)
            // A read of zero bytes also stops the copy, not only end of stream.
            if (read > 0) {
                gos.write(buf, 0, read)
            } else {
                break
            }
        }
        // finish writes the gzip trailer so the file is complete before it is closed.
        gos.finish()
    } finally {
        if (gos != null) {
            try {
                gos.close()
            } catch (e: RuntimeException) {
                throw e
            } catch (e: Exception) {
                // Ignore
            }
        }
    }
}

/**
 * Uses 1024-based thresholds: below 1048576 bytes the length is divided by 1024, below 1073741824
 * by 1048576, otherwise by 1073741824. So 1536 bytes gives 1.5 and 500 bytes about 0.49 before
 * formatting and the unit text are applied.
 */
fun formatFileSize(length: Long): String {
    val df = DecimalFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()));

    if (length < 1024 * 1024) {
        return df.format(length / 1024.0) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    } else if (length < 1024 * 1024 * 1024) {
        return df.format(length / (1024.0 * 1024)) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    } else {
        return df.format(length / (1024.0 * 1024 * 1024)) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}

/**
 * Returns true when the config matches any of several markers checked in a fixed order, and false
 * for null or empty input.
 */
fun isBlockedConfig(config: String?): Boolean {
    var blocked = false
    if (HashUtils.isEmpty(config)) {
        return false
    }

    // These two substring checks win over everything parsed below, including the early false from
    // the first value.
    if (config!!.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
        return true
    }

    if (config.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
        return true
    }

    // Entries are split with Java regex semantics.
    val allCon = Pattern.compile(StringDecoder.decode(byteArrayOf(), byteArrayOf())).split(config)
    val allConMap: MutableMap<String, String> = HashMap()
    // Each entry must split into at least two parts, or reading c[1] throws
    // ArrayIndexOutOfBoundsException out of this function; with a repeated key the last entry
    // wins.
    for (s in allCon) {
        val c = Pattern.compile(StringDecoder.decode(byteArrayOf(), byteArrayOf())).split(s)
        allConMap[c[0]] = c[1]
    }

    val firstValue = allConMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
    if (!HashUtils.isEmpty(firstValue)) {
        // A matching first value returns false before the second and third values are looked at.
        if (firstValue == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            return false
        }
    }

    val secondValue = allConMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
    val thirdValue = allConMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
    if (!HashUtils.isEmpty(secondValue) && secondValue!!.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
        return true
    }
    if (!HashUtils.isEmpty(secondValue) && secondValue!!.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
        return true
    }
    // The second and third values both being non-empty is enough on its own.
    if (!HashUtils.isEmpty(secondValue) && !HashUtils.isEmpty(thirdValue)) {
        return true
    }
    if (blocked) {
        return true
    }
    return false
}

/**
 * Returns a read-only set of the elements, keeping their order.
 */
fun toLinkedSet(vararg elements: Any?): Set<Any?> {
    var set: Set<Any?> = emptySet()
    // Zero elements return the shared empty set, one element a singleton, and more a presized
    // LinkedHashSet in which duplicates keep their first position, so (a, b, a) gives [a, b].
    if (elements.size > 0) {
        when (elements.size) {
            0 -> {}
            1 -> set = toSingletonSet(elements[0])
            else -> {
                val linkedSet = Sets.newLinkedHashSetWithExpectedSize<Any?>(elements.size)
                set = linkedSet
                elements.toCollection(linkedSet)
            }
        }
    }
    return set
}

/**
 * Unlike toLinkedSet, the result is a HashSet presized for the element count, so iteration order
 * is not kept.
 */
fun newHashSetOf(vararg elements: Any?) =
    elements.toCollection(Sets.newHashSetWithExpectedSize<Any?>(elements.size))

fun setOnBackPressedOwner(
    view: View,
    onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner
) {
    // The owner is stored as a tag under this id on this view only and is found later by reading
    // the same tag.
    view.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner)
}

/**
 * Reads one system setting through the application's content resolver; Settings.System.getString
 * returns null when the setting is absent.
 */
fun getSystemSettingString(): String? {
    return Settings.System.getString(
        Xixi1App.appContext().getContentResolver(),
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    );
}

/**
 * Checks the activity's declared screen orientation. Returns true if the activity info
 * cannot be found.
 */
fun isActivityOrientationAllowed(
  activity: Activity
): Boolean {
  val activityInfo: ActivityInfo
  try {
    // The activity's own component is looked up so its manifest-declared orientation can be
    // checked; an unknown component is treated as allowed.
    activityInfo = activity.packageManager.getActivityInfo(
      ComponentName(activity, activity.javaClass), 0
    )
  } catch (e: PackageManager.NameNotFoundException) {
    return true
  }
  return isScreenOrientationAllowed(activityInfo.screenOrientation, OrientationProvider(activity, 1))
}

/**
 * Walks up the editor view's parents when a connection exists and no hint is set, without
 * acting on them.
 */
fun findTopParent(view: View, info: EditorInfo?, connection: InputConnection?) {
    if (connection != null && info!!.hintText == null) {
        var nextParent: ViewParent? = view.parent
        while (nextParent is View) {
            nextParent = nextParent.parent
        }
    }
}

/**
 * Copies the raw resource `source` into `destFile`.
 */
fun copyResourceToFile(
    destFile: File,
    resources: Resources,
    source: Int
): Boolean {
    var ins: InputStream? = null
    try {
        // openRawResource throws Resources.NotFoundException for an unknown id, which propagates;
        // a stream opened here is closed in finally whatever the copy does.
        ins = resources.openRawResource(source)
        return copyStreamToFile(destFile, ins)
    } finally {
        ins.closeQuietly()
    }
}

fun copyStreamToFile(destFile: File, ins: InputStream): Boolean {
    // Disk writes are permitted for this thread only while copying, and the previous StrictMode
    // policy is restored in finally, even on failure.
    val oldPolicy = StrictMode.allowThreadDiskWrites()
    var os: FileOutputStream? = null
    try {
        // With append set to false any existing content is replaced; a file that cannot be opened
        // raises an IOException that becomes false below.
        os = FileOutputStream(destFile, false)
        val buffer = ByteArray(1024)
        var bytesRead: Int
        while (ins.read(buffer).also { bytesRead = it } != -1) {
            os.write(buffer, 0, bytesRead)
        }
        // The input stream is not closed here; its owner, such as copyResourceToFile, closes it.
        return true
    } catch (e: IOException) {
        Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
        return false
    } finally {
        os.closeQuietly()
        StrictMode.setThreadPolicy(oldPolicy)
    }
}

/**
 * Writes a 1 marker and then the value, or a lone 0 for null, so readParcelable can tell the two
 * apart.
 */
fun writeParcelable(parcel: Parcel, value: Parcelable?, parcelableFlags: Int) {
    if (value != null) {
        parcel.writeInt(1)
        value.writeToParcel(parcel, parcelableFlags)
    } else {
        parcel.writeInt(0)
    }
}

/**
 * Reads a data atom holding a 1- to 4-byte unsigned integer and returns -1 on any failure, so
 * callers treat negative results as errors.
 */
fun parseDataInt(atomData: ParsableByteArray): Int {
    val atomSize = atomData.readInt()
    val atomType = atomData.readInt()
    if (atomType != 1684108385 /* data */) {
        ExoLog.warn("MetadataUtil", "Failed to parse data atom to int")
        return -1
    }
    atomData.skipBytes(8) // version, flags, empty
    // The payload length is the atom size minus 16 header bytes; an atomSize of 17 gives one byte
    // and 20 gives four.
    val valueSize = atomSize - 16
    if (valueSize == 1) {
        return atomData.readUnsignedByte()
    } else if (valueSize == 2) {
        return atomData.readUnsignedShort()
    } else if (valueSize == 3) {
        return atomData.readUnsignedInt24()
    } else if (valueSize == 4 && ((atomData.data[atomData.position].toInt() and 0xFF) and 0x80) == 0) {
        return atomData.readUnsignedIntToInt()
    }
    ExoLog.warn("MetadataUtil", "Failed to parse data atom to int")
    return -1
}

/**
 * @param timeline must not be changed during iteration.
 */
fun emitCuesForSeek(timeline: CueTimeline, seekRequest: SeekRequest, consumer: ValueConsumer<CueGroup>) {
    val timeUs = seekRequest.timeUs
    // Ends up as the index of the first event at or after timeUs.
    var cueIndCeil: Int
    // -9223372036854775807 marks an unset time.
    if (timeUs == -9223372036854775807L) {
        cueIndCeil = 0
    } else {
        // getNextEventTimeIndex gives the first event strictly after timeUs, or -1 when there is
        // none, which maps to one past the end; with events at 0, 1000 and 2000, timeUs 1500 gives
        // 2 and timeUs 2500 gives 3.
        cueIndCeil = timeline.getNextEventTimeIndex(timeUs)
        if (cueIndCeil == -1) {
            cueIndCeil = timeline.eventTimeCount
        }
        // An event exactly at the seek time belongs to the forward range, so with events at 0,
        // 1000 and 2000 and timeUs 1000 the index steps back from 2 to 1.
        if (cueIndCeil > 0 && timeline.getEventTime(cueIndCeil - 1) == timeUs) {
            cueIndCeil--
        }
    }

    // Set when the seek falls strictly between events while cues are showing; the event before the
    // seek is then replaced by two partial groups instead of being emitted whole.
    var gapEmitted = false
    @Suppress("ConvertTwoComparisonsToRangeCheck")
    if (timeUs != -9223372036854775807L && cueIndCeil < timeline.eventTimeCount) {
        val cuesBeforeSeek = timeline.getCues(timeUs)
        val firstCueAfterSeek: Long = timeline.getEventTime(cueIndCeil)
        // For timeUs 1500 between events at 1000 and 2000 with cues showing, this emits those cues
        // starting at 1500 for 500.
        if (!cuesBeforeSeek.isEmpty() && timeUs < firstCueAfterSeek) {
            // Emit gap from the seek time to the next cue event time
            consumer.accept(CueGroup(cuesBeforeSeek, timeUs, firstCueAfterSeek - timeUs))
            gapEmitted = true
        }
    }

    // Emit cues after the seek time
    for (eventInd in cueIndCeil.until(timeline.eventTimeCount)) {
        emitCueAtEvent(timeline, eventInd, consumer)
    }

    if (seekRequest.forSizedInnerTranslationUnit) {
        // Emit cues before the seek time if requested
        if (gapEmitted) {
            // Stepping back keeps the event just before the seek from being emitted whole; with
            // events at 0, 1000 and 2000 and timeUs 1500, only event 0 is emitted in full and the
            // gap below covers 1000 to 1500.
            cueIndCeil--
        }
        for (eventInd in 0 until cueIndCeil) {
            emitCueAtEvent(timeline, eventInd, consumer)
        }

        if (gapEmitted) {
            // Emit gap from the event time before the seek time to the seek time
            val cuesBeforeSeek = timeline.getCues(timeUs)
            val timeBeforeSeek: Long = timeline.getEventTime(cueIndCeil)
            consumer.accept(CueGroup(cuesBeforeSeek, timeBeforeSeek, timeUs - timeBeforeSeek))
        }
    }
}

/**
 * Null and empty strings count as blank; otherwise the string is blank only when every character
 * passes Character.isWhitespace, which excludes non-breaking spaces.
 */
fun String?.isBlankString(): Boolean? {
    if (this == null || length <= 0)
        return true
    for (i in this.indices) {
        if (!Character.isWhitespace(this[i]))
            return false
    }
    return true
}

/**
 * Reads a data atom as a comment: after the 8-byte size and type and 8 more skipped bytes, the
 * remaining atomSize - 16 bytes become the value, used as both description and text with an empty
 * language.
 */
fun parseCommentAtom(
    atomType: Int,
    atomData: ParsableByteArray
): CommentFrame? {
    var atomSize = atomData.readInt()
    val atomFourCc = atomData.readInt()
    if (atomFourCc != 1684108385 /* data */) {
        ExoLog.warn(
            "MetadataUtil",
            "Failed to parse comment attribute: " + AtomNames.typeToString(atomType)
        )
        return null
    }
    atomData.skipBytes(8) // version, flags, empty
    atomSize -= 16
    val value = atomData.readString(atomSize)
    return CommentFrame( /* language= */"", value, /* description= */value)
}

/**
 * Concatenates without a separator the string under one key from each object of an array; a
 * non-object element or any other exception discards the partial text and returns the empty
 * string.
 */
fun joinNestedStrings(source: JsonObject): String {
    return try {
        val sb = StringBuilder()
        val itemListRenderer = source.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val contents = itemListRenderer.getArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        for (content in contents) {
            val contentObject: JsonObject = content as JsonObject
            sb.append(contentObject.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }
        sb.toString()
    } catch (e: Exception) {
        AppLog.errorWithThrowable(AppLog.DEFAULT_TAG, e)
        ""
    }
}

/**
 * Reads an index and count pair; the size check of 22 covers the 8 header bytes, the 10 skipped
 * bytes and the two 2-byte fields.
 */
fun parseIndexCountAtom(
    atomType: Int, atomData: ParsableByteArray, id: String
): TextInformationFrame? {
    val atomSize = atomData.readInt()
    val atomFourCc = atomData.readInt()
    if (atomFourCc == 1684108385 /* data */ && atomSize >= 22) {
        atomData.skipBytes(10) // version, flags, empty and an unused integer
        val index = atomData.readUnsignedShort()
        // An index of 0 counts as missing and falls through to the warning; index 3 with count 12
        // gives 3/12.
        if (index > 0) {
            val indexText = "" + index
            val count = atomData.readUnsignedShort()
            // Don't append '/0' in index/count.
            val value = if (count > 0) "$indexText/$count" else indexText
            return TextInformationFrame( /* id= */id, /* description= */null, ImmutableList.of(value))
        }
    }
    ExoLog.warn(
        "MetadataUtil",
        "Failed to parse index/count attribute: " + AtomNames.typeToString(atomType)
    )
    return null
}

/**
 * Blurs the [Bitmap] in place.
 *
 * @param context the [Context] to create the [RenderScript].
 * @param bitmap the [Bitmap] to blur.
 * @param radius the blur radius.
 */
fun blurBitmap(context: Context, bitmap: Bitmap, radius: Int) {
    var input: Allocation? = null
    var output: Allocation? = null
    var script: ScriptIntrinsicBlur? = null
    var rs: RenderScript? = null
    try {
        rs = RenderScript.create(context)
        rs.messageHandler = RenderScript.RSMessageHandler()
        input = Allocation.createFromBitmap(
            rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE,
            Allocation.USAGE_SCRIPT
        )
        // The output allocation takes the input's type, so its dimensions and element match the
        // bitmap.
        output = Allocation.createTyped(rs, input.type)
        // U8_4 is four 8-bit channels per pixel; ScriptIntrinsicBlur accepts radii above 0 up to
        // 25 and throws outside that range.
        script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        script.setInput(input)
        script.setRadius(radius.toFloat())
        script.forEach(output)
        // The blurred pixels are copied back into the bitmap passed in, which is how the in-place
        // result is produced.
        output.copyTo(bitmap)
    } finally {
        // Cleanup runs whether or not a step threw.
        if (rs != null) {
            RenderScript.releaseAllContexts();
        }
        input?.destroy()
        output?.destroy()
        script?.destroy()
    }
}

/**
 * Maps the whole file behind the uri into memory read-only. The mapping stays valid after use
 * closes the stream and descriptor, because a MappedByteBuffer does not depend on its channel; a
 * null descriptor or any IOException gives null.
 */
fun mapFileUri(context: Context, uri: Uri): MappedByteBuffer? {
    val contentResolver = context.contentResolver
    try {
        contentResolver.openFileDescriptor(uri, "r", null)?.use { descriptor ->
            FileInputStream(descriptor.fileDescriptor).use { inputStream ->
                val channel = inputStream.channel
                val size = channel.size()
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, size)
            }
        }
        return null
    } catch (e: IOException) {
        return null
    }
}

/**
 * Looks up the view with the given id inside each direct child of [view].
 */
fun findViewByIdDeep(id: Int, view: View): View? {
    // Only container views are searched, and the view itself is never matched.
    if (view !is ViewGroup) {
        return null
    }
    val childCount = view.childCount
    for (index in 0 until childCount) {
        // findViewById checks the child and its whole subtree, so the first match in child order
        // wins.
        val foundView = view.getChildAt(index).findViewById<View>(id)
        if (foundView != null) {
            return foundView
        }
    }
    return null
}

fun findChildViewById(id: Int, view: View): View? = findViewByIdDeep(id, view)

/**
 * Converts a single-bit flag from 1 to 256 into its bit position, so 64 becomes 6; values with
 * other or several bits set, such as 3, throw.
 */
fun bitFlagToIndex(type: Int): Int {
    return when (type) {
        1 -> 0
        2 -> 1
        4 -> 2
        8 -> 3
        16 -> 4
        32 -> 5
        64 -> 6
        128 -> 7
        256 -> 8
        else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
    }
}

fun getLastNestedString(source: JsonObject): String {
    return try {
        val contentsArray: JsonArray = source.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .getArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Picks the last element of the array through index size - 1; failures are logged and give
        // the empty string.
        contentsArray.getObject(contentsArray.size - 1).getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    } catch (e: Exception) {
        AppLog.errorWithThrowable(AppLog.DEFAULT_TAG, e)
        ""
    }
}

/**
 * Builds a frame from a small integer data atom, either as a text frame or as a comment whose
 * description is id.
 */
fun parseUint8Atom(
    atomType: Int,
    id: String,
    atomData: ParsableByteArray,
    isTextInformationFrame: Boolean,
    isCall: Boolean
): MetadataEntry? {
    var value = parseDataInt(atomData)
    // Clamp the value to at most 1 when requested.
    if (isCall) {
        // min keeps the failure marker: -1 stays -1, 0 stays 0, and any positive value such as 5
        // becomes 1.
        value = Math.min(1, value)
    }
    if (value >= 0) {
        return if (isTextInformationFrame) {
            TextInformationFrame(id, null, ImmutableList.of(value.toString()))
        } else {
            CommentFrame( /* language= */"", id, value.toString())
        }
    } else {
        ExoLog.warn(
            "MetadataUtil",
            "Failed to parse uint8 attribute: " + AtomNames.typeToString(atomType)
        )
        return null
    }
}

fun getNestedString(source: JsonObject): String =
    try {
        source
            .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .getString( StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    } catch (e: Exception) {
        AppLog.errorWithThrowable(AppLog.DEFAULT_TAG, e)
        ""
    }

fun toSingletonSet(element: Any?): Set<Any?> =
    Collections.singleton(element)

/**
 * Builds a 304 response for a request. Network headers take precedence, and cached headers are
 * appended only when no network header has the same name, compared case-insensitively.
 */
fun mergeHeaders(
    request: NetRequest,
    elapsedMs: Long,
    sourceHeaders: List<NetHeader>
): NetResponse {
    // Without a cache entry the network headers are used unchanged, and null is passed where the
    // other path passes the cache entry's etag.
    val cacheHeaders: CacheHeaders = request.cacheEntry
        ?: return NetResponse(304, null, true, elapsedMs, sourceHeaders)

    // With network Content-Type and cached content-type plus Expires, only Expires is appended.
    val networkHeadersNames = TreeSet<String>(String.CASE_INSENSITIVE_ORDER)
    if (sourceHeaders.isNotEmpty()) {
        for (header in sourceHeaders) {
            networkHeadersNames.add(header.name)
        }
    }
    val mergedHeaders = ArrayList<NetHeader>(sourceHeaders)

    // Append cache headers that are missing from the network response.
    val allHeaders = cacheHeaders.headers
    // The cached header list is preferred when present; the name-to-value map is used only when
    // the list is null.
    if (allHeaders != null) {
        if (allHeaders.isNotEmpty()) {
            for (header in allHeaders) {
                if (!networkHeadersNames.contains(header.name)) {
                    mergedHeaders.add(header)
                }
            }
        }
    } else {
        if (cacheHeaders.map.isNotEmpty()) {
            for (entry in cacheHeaders.map.entries) {
                if (!networkHeadersNames.contains(entry.key)) {
                    mergedHeaders.add(NetHeader(entry.key, entry.value))
                }
            }
        }
    }

    return NetResponse(
        304,
        cacheHeaders.etag,
        true,
        elapsedMs,
        mergedHeaders,
    )
}

/**
 * Same lookup shape as parseNestedString, but it descends three more objects after whichever of
 * the two keys is found; missing keys or exceptions leave the empty string.
 */
fun extractSecondaryString(source: JsonObject): String {
    var description = ""
    try {
        if (source.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            val first =
                source.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())).getObject(0)
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (first.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                description =
                    first
                        .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else if (first.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                description = first
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    } catch (e: Exception) {
        AppLog.errorWithThrowable(AppLog.DEFAULT_TAG, e)
    }
    return description
}

/**
 * Drains the stream into a byte array using a pooled 1024-byte scratch buffer and a pooled output
 * stream presized to expectedSize. In finally the receiver is closed with a close failure only
 * logged, the scratch buffer goes back to the pool, and the output stream is closed, even when
 * reading fails.
 */
@Throws(IOException::class)
fun InputStream.readStreamToBytes(
    expectedSize: Int,
    pool: ByteArrayPool
): ByteArray {
    val input: InputStream = this
    val bytes = PooledByteArrayStream(pool, expectedSize)
    var bufferTmp: ByteArray? = null
    try {
        bufferTmp = pool[1024]
        var count: Int
        while (input.read(bufferTmp).also { count = it } != -1) {
            bytes.write(bufferTmp, 0, count)
        }
        return bytes.toByteArray()
    } finally {
        try {
            input.close()
        } catch (ioe: IOException) {
            NetLog.error("Error occurred when closing InputStream")
        }
        pool.release(bufferTmp)
        bytes.close()
    }
}

/**
 * Skips whole chunks until one has the requested id and returns its header; the matching header is
 * only peeked, not skipped.
 */
@Throws(IOException::class)
fun skipToWavChunk(
    wavChunkId: Int,
    input: ExtractorInput,
    scratch: ParsableByteArray
): WavChunkHeader {
    var chunkHeader: WavChunkHeader = WavChunkHeader.peek(input, scratch)
    while (chunkHeader.id != wavChunkId) {
        val ignoredId: Int = chunkHeader.id
        ExoLog.warn("WavHeaderReader", "Ignoring unknown WAV chunk: $ignoredId")
        val size = chunkHeader.size
        // A chunk takes 8 header bytes plus its size, and an odd size adds one pad byte, so a size
        // of 13 skips 22 bytes.
        var bytesToSkip: Long = 8L + size
        // WAV chunks are aligned to a two-byte boundary.
        if (size % 2L != 0L) {
            bytesToSkip += 1L
        }
        // skipFully takes an Int, so a skip above 2147483647 bytes is reported as a malformed
        // container instead of overflowing.
        if (bytesToSkip > 2147483647L) {
            throw MalformedContainerException.create("Chunk is too large (~2GB+) to skip; id: $ignoredId")
        }
        input.skipFully(bytesToSkip.toInt())
        chunkHeader = WavChunkHeader.peek(input, scratch)
    }
    return chunkHeader
}

/**
 * Same behaviour as closeQuietly: only IOException from close is swallowed.
 */
fun Closeable2?.closeResourceQuietly2() {
    if (this != null) {
        try {
            close()
        } catch (ignored: IOException) {
        }
    }
}

fun logHttpResponse(
    elapsedMs: Long,
    request: NetRequest,
    bytes: ByteArray?,
    statusCode: Int
) {
    // Logs every response when debug logging is on, and otherwise only those that took more than
    // 3000 ms.
    if (NetLog.DEBUG || elapsedMs > 3000) {
        val args = arrayOfNulls<Any>(5)
        args[0] = request
        args[1] = elapsedMs
        // A missing body is logged as the text null instead of a size.
        args[2] = bytes?.size ?: "null"
        args[3] = statusCode
        val result: NetResult = request.result
        args[4] = when (result.code) {
            0 -> result.retryCount
            else -> result.retryCount
        }
        NetLog.debug(
            "HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]",
            *args
        )
    }
}

/**
 * Reads a string from each object of an array and discards it; only a failure, such as a
 * non-object element, has an effect, which is to log the exception.
 */
fun logNestedValues(
    source: JsonObject
) {
    try {
        for (gridVideoRenderer in source
            .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .getArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        ) {
            val renderer: JsonObject = gridVideoRenderer as JsonObject
            renderer.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    } catch (e: Exception) {
        AppLog.errorWithThrowable(AppLog.DEFAULT_TAG, e)
    }
}

/**
 * Marks the backing map read-only after checkIsMutable, then returns the shared EMPTY instance
 * when nothing was added and the receiver otherwise.
 */
fun SetBuilder.buildReadOnlySet(): SetBuilder {
    val mapBuilder = backing
    mapBuilder.checkIsMutable()
    mapBuilder.isReadOnly = true
    return if (mapBuilder.size <= 0) SetBuilder.EMPTY else this
}

/**
 * Reads a data atom as text: after the 8-byte size and type and 8 skipped bytes, atomSize - 16
 * bytes form the frame's single value.
 */
fun parseTextAtom(
    atomType: Int,
    atomData: ParsableByteArray,
    id: String
): TextInformationFrame? {
    val atomSize = atomData.readInt()
    val atomFourCc = atomData.readInt()
    if (atomFourCc != 1684108385 /* data */) {
        ExoLog.warn(
            "MetadataUtil",
            "Failed to parse text attribute: " + AtomNames.typeToString(atomType)
        )
        return null
    }
    atomData.skipBytes(8) // version, flags, empty
    val value = atomData.readString(atomSize - 16)
    return TextInformationFrame( /* id= */id, /* description= */null, ImmutableList.of(value))
}
