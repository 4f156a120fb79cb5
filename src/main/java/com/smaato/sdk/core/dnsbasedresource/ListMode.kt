/*
 * Implements many single-method callback interfaces in one class and picks each override's
 * behaviour from the integer mode fixed at construction. One instance can be handed to code
 * expecting a predicate, a function, a bundle creator, a codec ranker, an extractor-constructor
 * supplier or a runnable, and each method switches on mode. Any mode a method does not list falls
 * to that method's else branch. Most branches cast the argument and forward it to a static helper.
 * The fromBundle branches rebuild media objects from Android Bundles and fill defaults for keys
 * that are absent.
 */
package com.smaato.sdk.core.dnsbasedresource

import ads.AdGroup
import ads.AdState
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.text.Layout
import android.util.DisplayMetrics
import bundling.BundleLists
import callback.ListenerCallback
import channel.ChannelAdapter
import codec.CodecInfo
import codec.DefaultValueMap
import codec.Matcher
import com.google.common.base.MoreObjects
import com.google.common.collect.ImmutableList
import com.smaato.sdk.core.errorreport.Report
import com.smaato.sdk.core.remoteconfig.publisher.Param
import com.smaato.sdk.core.ub.AdMarkup
import com.smaato.sdk.core.ub.UbCache
import com.smaato.sdk.core.ub.UbCommonInterface
import com.smaato.sdk.core.util.TextUtils
import com.smaato.sdk.core.util.UIUtils
import com.smaato.sdk.core.util.fi.BiFunction
import com.smaato.sdk.core.util.fi.Function
import com.smaato.sdk.core.util.fi.FunctionUtils
import com.smaato.sdk.core.util.fi.Predicate
import com.smaato.sdk.video.ad.VerificationResourceMapper
import com.smaato.sdk.video.fi.CheckedFunction
import com.smaato.sdk.video.fi.CheckedFunctionUtils
import com.smaato.sdk.video.vast.model.VastBeacon
import com.smaato.sdk.video.vast.model.Verification
import com.smaato.sdk.video.vast.parser.CompanionAdsParser
import com.smaato.sdk.video.vast.parser.MediaFileParser
import com.smaato.sdk.video.vast.parser.RegistryXmlParser
import com.smaato.sdk.video.vast.parser.StaticResourceParser
import com.smaato.sdk.video.vast.parser.TrackingParser
import com.smaato.sdk.video.vast.tracking.VastBeaconTrackerCreator
import com.unity3d.services.ads.token.INativeTokenGeneratorListener
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
import com.unity3d.services.core.webview.bridge.Invocation
import com.unity3d.services.core.webview.bridge.SharedInstances
import com.vungle.ads.internal.util.FileUtility
import config.Config
import drm.ArtistViewHolder
import drm.KeyListener
import extractor.ConstructorSupplier
import androidx.media3.extractor.Extractor
import extractor.ExtractorRegistry
import java.io.InputStream
import java.io.ObjectInputStream
import java.lang.reflect.Constructor
import androidx.media3.common.util.Assertions
import media.BundleCreator
import media.Bundleable
import media.LiveConfig
import media.MediaItem
import media.Period
import media.TrackFormat
import media.TrackGroupInfo
import media.Window
import app.media.util.isScreenOrientationAllowed
import app.media.util.isActivityOrientationAllowed
import player.PlayerHost
import player.PlayerListener
import orientation.OrientationProvider as ActivityAction
import selection.SelectionOverride
import selection.TrackOverride
import shared.SharedState
import sizing.Sized
import source.ReleasableHolder
import source.TrackGroup
import source.TrackGroupArray
import text.Cue
import util.EventFlags
import util.Playable
import util.SearchSuggestionViewHolder
import util.Seekable
import util.Util
import video.AlbumViewHolder
import video.ColorInfo

/**
 * Bundles many small callbacks into one class; [mode] selects which one each method runs.
 */
class ListMode(@JvmField val mode: Int) :
    Predicate<Any?>,
    Function<Any?, Any?>,
    BiFunction<Any?, Any?, Any?>,
    CheckedFunction<Any?, Any?>,
    INativeTokenGeneratorListener,
    IInvocationCallbackInvoker,
    FileUtility.ObjectInputStreamProvider,
    ListenerCallback,
    BundleCreator<Bundleable>,
    SearchSuggestionViewHolder<Any?>,
    Playable<Any?>,
    ArtistViewHolder,
    ConstructorSupplier,
    ChannelAdapter,
    Matcher<Any?>,
    Sized,
    Seekable<Any?> {

    /**
     * Accepts a host and an index but passes only mode on; neither is stored, so an instance built
     * this way behaves exactly like one built from mode alone.
     */
    constructor(host: PlayerHost?, index: Int, mode: Int) : this(mode)

    /**
     * Ignores mode, so every instance makes the same call; a is cast to Verification and b to
     * HashMap, and an argument of another type throws ClassCastException.
     */
    override fun apply(a: Any?, b: Any?): Any? {
        return VerificationResourceMapper.জ(a as Verification?, b as HashMap<*, *>?)
    }

    /**
     * Modes 2, 3 and 6 through 22 are listed; every other mode, including 0, 1, 4, 5 and 13,
     * reaches the else branch and must be given a VastBeacon or null.
     */
    override fun apply(a: Any?): Any? =
        when (mode) {
            // This cast is to a non-null Param, so a null argument throws here, while the other
            // branches cast to nullable types and pass null on.
            2 -> (a as Param).getName()
            3 -> Report.জ(a as Param?)
            6 -> TextUtils.জ(a as UrlQuerySanitizer.ParameterValuePair?)
            7 -> TextUtils.ಪ(a as UrlQuerySanitizer.ParameterValuePair?)
            8 -> UIUtils.জ(a as DisplayMetrics?)
            9 -> UIUtils.ಪ(a as DisplayMetrics?)
            10 -> FunctionUtils.জ(a)
            // Mode 11 reads the activity's requested orientation and passes it together with a new
            // ActivityAction built from the same activity and 0.
            11 -> {
                val activity = a as Activity
                isScreenOrientationAllowed(
                    activity.getRequestedOrientation(),
                    ActivityAction(activity, 0)
                )
            }
            12 -> isActivityOrientationAllowed(a as Activity)
            14 -> CheckedFunctionUtils.ဪ(a)
            15 -> CompanionAdsParser.ဪ(a as String?)
            16 -> MediaFileParser.ಪ(a as String?)
            // Integer.parseInt throws NumberFormatException on null or non-integer text, e.g. "12"
            // gives 12 but "12.5" throws.
            17 -> Integer.parseInt(a as String?)
            18 -> RegistryXmlParser.জ(a as String?)
            // Float.parseFloat trims surrounding whitespace, so " 1.5" gives 1.5f, while null
            // throws NullPointerException.
            19 -> java.lang.Float.parseFloat(a as String?)
            20 -> RegistryXmlParser.ဪ(a as String?)
            21 -> StaticResourceParser.ಪ(a as String?)
            22 -> TrackingParser.জ(a as String?)
            else -> VastBeaconTrackerCreator.ಪ(a as VastBeacon?)
        }

    /**
     * Modes 6, 7 and 8 notify a KeyListener of loaded, restored or removed keys; every other mode
     * treats the argument as a ReleasableHolder and releases its releasable.
     */
    override fun accept(a: Any?) {
        when (mode) {
            6 -> (a as KeyListener).onKeysLoaded()
            7 -> (a as KeyListener).onKeysRestored()
            8 -> (a as KeyListener).onKeysRemoved()
            else -> (a as ReleasableHolder).releasable.release()
        }
    }

    /**
     * Every branch casts the argument to PlayerListener and reads its class, so the one visible
     * effect is the cast, which throws ClassCastException for any other type.
     */
    override fun invoke(a: Any?) {
        when (mode) {
            0 -> {
                (a as PlayerListener).javaClass
            }
            1 -> {
                (a as PlayerListener).javaClass
            }
            2 -> {
                (a as PlayerListener).javaClass
            }
            else -> {
                (a as PlayerListener).javaClass
            }
        }
    }

    /**
     * Does not consult mode; the invocation goes straight to SharedInstances.
     */
    override fun invokeCallback(invocation: Invocation?) {
        SharedInstances.ಪ(invocation)
    }

    /**
     * Does not consult mode; the token goes straight to InMemoryTokenStorage.
     */
    override fun onReady(token: String?) {
        InMemoryTokenStorage.ಪ(token)
    }

    /**
     * Does not consult mode; the stream is handed to FileUtility, which builds the returned
     * ObjectInputStream.
     */
    override fun provideObjectInputStream(inputStream: InputStream?): ObjectInputStream {
        return FileUtility.ಪ(inputStream)
    }

    /**
     * Holds nothing to free, so this does nothing however often it is called.
     */
    override fun release() {}

    /**
     * Only modes 27 and 28 do anything; every other mode returns at once.
     */
    override fun run() {
        when (mode) {
            // Reading the field makes sure its class is initialized.
            27 -> {
                val name = Config.NAME
            }
            28 -> {
                val state = SharedState.INSTANCE
            }
            else -> {}
        }
    }

    /**
     * Modes 0, 1 and 4 are listed; every other mode casts the argument to a nullable AdMarkup for
     * UbCommonInterface.
     */
    override fun test(a: Any?): Boolean =
        when (mode) {
            0 -> ExpirationBasedDnsResourceCache.ဪ(a as Map<*, *>?)
            1 -> Report.ಪ(a as Param?)
            4 -> UbCache.ಪ(a as AdMarkup?)
            else -> UbCommonInterface.ဪ(a as AdMarkup?)
        }

    /**
     * Mode 13 ranks names starting with OMX.google or c2.android as 1, the MTK raw audio decoder
     * as -1 only while Util.VERGE is below 26, and all others as 0. Examples:
     * "c2.android.aac.decoder" gives 1, and "OMX.MTK.AUDIO.DECODER.RAW" gives -1 with VERGE 25 but
     * 0 with VERGE 26. Other modes give 1 only for the OMX.google prefix, so the c2.android name
     * gives 0 there.
     */
    override fun rankCodec(codec: Any?): Int {
        when (mode) {
            13 -> {
                val codecInfo = codec as CodecInfo
                val pattern = DefaultValueMap.CODEC_NAME_PATTERN
                val name = codecInfo.name
                return if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
                    if (Util.VERGE < 26 && name == "OMX.MTK.AUDIO.DECODER.RAW") -1 else 0
                } else {
                    1
                }
            }
            else -> {
                val codecInfo = codec as CodecInfo
                val pattern = DefaultValueMap.CODEC_NAME_PATTERN
                return if (codecInfo.name.startsWith("OMX.google")) 1 else 0
            }
        }
    }

    /**
     * Only casts a to a nullable PlayerListener and never reads flags; a non-null argument of
     * another type throws ClassCastException.
     */
    override fun onIterationFinished(a: Any?, flags: EventFlags?) {
        val listener = a as PlayerListener?
    }

    /**
     * Mode 0 builds a Period, 1 a Window, 3 a TrackGroupInfo, 17 a TrackGroup, 18 a
     * TrackGroupArray, 19 an AdState, 20 an AdGroup, 21 a Cue, 24 a SelectionOverride, 25 a
     * TrackOverride and 28 a ColorInfo; any other mode builds an AlbumViewHolder.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        return when (mode) {
            0 -> {
                val windowIndex = bundle.getInt(Period.KEY_WINDOW_INDEX, 0)
                // When the key is absent, the duration falls back to -9223372036854775807, the
                // same fallback Window and AdState use for their durations.
                val durationUs = bundle.getLong(Period.KEY_DURATION, -9223372036854775807L)
                val positionInWindowUs = bundle.getLong(Period.KEY_POSITION_IN_WINDOW, 0L)
                val isPlaceholder = bundle.getBoolean(Period.KEY_PLACEHOLDER, false)
                val adStateBundle = bundle.getBundle(Period.KEY_AD_STATE)
                // A nested ad state is decoded through AdState.CREATOR; without one, the period
                // gets AdState.NONE.
                val adState =
                    if (adStateBundle != null) {
                        AdState.CREATOR.fromBundle(adStateBundle) as AdState
                    } else AdState.NONE

                val blackHole = Period()
                // The two leading arguments are passed as null, so they are not restored from the
                // bundle.
                blackHole.set(null, null, windowIndex, durationUs, positionInWindowUs, adState, isPlaceholder)
                blackHole
            }
            1 -> {
                val mediaItemBundle = bundle.getBundle(Window.KEY_MEDIA_ITEM)
                // A missing media item bundle yields MediaItem.EMPTY rather than null.
                val mediaItem =
                    if (mediaItemBundle != null) {
                        MediaItem.CREATOR.fromBundle(mediaItemBundle) as MediaItem
                    } else MediaItem.EMPTY

                val presentationStart = bundle.getLong(Window.KEY_PRESENTATION_START, -9223372036854775807L)
                val windowStart = bundle.getLong(Window.KEY_WINDOW_START, -9223372036854775807L)
                val elapsedRealtimeOffset =
                    bundle.getLong(Window.KEY_ELAPSED_REALTIME_EPOCH_OFFSET, -9223372036854775807L)
                val seekable = bundle.getBoolean(Window.KEY_SEEKABLE, false)
                val dynamic = bundle.getBoolean(Window.KEY_DYNAMIC, false)
                val liveConfigBundle = bundle.getBundle(Window.KEY_LIVE_CONFIG)
                // Unlike the media item, a missing live config stays null.
                val liveConfig =
                    if (liveConfigBundle != null) {
                        LiveConfig.CREATOR.fromBundle(liveConfigBundle) as LiveConfig
                    } else null
                val placeholder = bundle.getBoolean(Window.KEY_PLACEHOLDER, false)

                val defaultPosition = bundle.getLong(Window.KEY_DEFAULT_POSITION, 0L)
                val duration = bundle.getLong(Window.KEY_DURATION, -9223372036854775807L)

                // Both period indices default to 0 when absent.
                val firstPeriodIndex = bundle.getInt(Window.KEY_FIRST_PERIOD_INDEX, 0)
                val lastPeriodIndex = bundle.getInt(Window.KEY_LAST_PERIOD_INDEX, 0)

                val positionInFirstPeriod = bundle.getLong(Window.KEY_POSITION_IN_FIRST_PERIOD, 0L)

                val blackHole = Window()
                // The uid is always Window.UID and the third argument is always null, whatever the
                // bundle holds.
                blackHole.set(
                    Window.UID, mediaItem, null, presentationStart, windowStart, elapsedRealtimeOffset,
                    seekable, dynamic, liveConfig, defaultPosition, duration, firstPeriodIndex, lastPeriodIndex,
                    positionInFirstPeriod
                )
                // Assigned after set(), whose argument list carries no placeholder flag.
                blackHole.isPlaceholder = placeholder
                blackHole
            }
            3 -> {
                val creator = TrackGroup.CREATOR
                // The track group is required: a missing bundle makes !! throw
                // NullPointerException.
                val groupBundle = bundle.getBundle(TrackGroupInfo.KEY_TRACK_GROUP)!!
                val trackGroup = creator.fromBundle(groupBundle) as TrackGroup
                // Missing arrays are replaced by zero-filled ones sized to the group, e.g. a
                // 3-track group with neither array stored gets support [0, 0, 0] and selection
                // [false, false, false].
                val trackSupport = MoreObjects.firstNonNull(
                    bundle.getIntArray(TrackGroupInfo.KEY_TRACK_SUPPORT),
                    IntArray(trackGroup.length)
                ) as IntArray
                val trackSelected = MoreObjects.firstNonNull(
                    bundle.getBooleanArray(TrackGroupInfo.KEY_TRACK_SELECTED),
                    BooleanArray(trackGroup.length)
                ) as BooleanArray
                val adaptive = bundle.getBoolean(TrackGroupInfo.KEY_ADAPTIVE, false)
                TrackGroupInfo(trackGroup, adaptive, trackSupport, trackSelected)
            }
            17 -> {
                val formatBundles = bundle.getParcelableArrayList<Bundle>(TrackGroup.KEY_FORMATS)
                val formats: ImmutableList<*>
                // With no format list, the group is built with zero formats; the id defaults to an
                // empty string.
                if (formatBundles == null) {
                    formats = ImmutableList.of<Any>()
                } else {
                    formats = BundleLists.fromBundleList(TrackFormat.CREATOR, formatBundles)
                }
                val id = bundle.getString(TrackGroup.KEY_ID, "")
                // Passing a zero-length array lets toArray allocate one of exactly the right size.
                TrackGroup(id, formats.toArray(arrayOfNulls<TrackFormat>(0)))
            }
            18 -> {
                val groupBundles = bundle.getParcelableArrayList<Bundle>(TrackGroupArray.KEY_GROUPS)
                // Without a groups list, the no-argument constructor gives an empty
                // TrackGroupArray.
                if (groupBundles == null) {
                    TrackGroupArray()
                } else {
                    TrackGroupArray(
                        BundleLists.fromBundleList(TrackGroup.CREATOR, groupBundles)
                            .toArray(arrayOfNulls<TrackGroup>(0))
                    )
                }
            }
            19 -> {
                val groupBundles = bundle.getParcelableArrayList<Bundle>(AdState.KEY_AD_GROUPS)
                val adGroups: Array<AdGroup?>
                // Ad groups are decoded one by one into the same positions, so their order matches
                // the stored list; an absent list gives zero groups.
                if (groupBundles == null) {
                    adGroups = arrayOfNulls(0)
                } else {
                    adGroups = arrayOfNulls(groupBundles.size)
                    for (i in 0 until groupBundles.size) {
                        adGroups[i] = AdGroup.CREATOR.fromBundle(groupBundles[i]) as AdGroup
                    }
                }
                val resumePosition = bundle.getLong(AdState.KEY_RESUME_POSITION, 0L)
                val contentDuration = bundle.getLong(AdState.KEY_CONTENT_DURATION, -9223372036854775807L)
                val removedGroupCount = bundle.getInt(AdState.KEY_REMOVED_AD_GROUP_COUNT, 0)
                // The first argument is always null, so it is not restored from the bundle.
                AdState(null, adGroups, resumePosition, contentDuration, removedGroupCount)
            }
            20 -> {
                // None of these reads passes a default, so absent keys give Bundle's own 0, 0L or
                // false, and absent arrays become empty ones. An empty bundle thus gives an
                // AdGroup with time 0, counts 0, no states, URIs or durations, offset 0 and not
                // server-side inserted.
                val playAt = bundle.getLong(AdGroup.KEY_TIME)
                val count = bundle.getInt(AdGroup.KEY_COUNT)
                val originalCount = bundle.getInt(AdGroup.KEY_ORIGINAL_COUNT)
                val uris = bundle.getParcelableArrayList<Uri>(AdGroup.KEY_URIS)
                val states = bundle.getIntArray(AdGroup.KEY_STATES)
                val durations = bundle.getLongArray(AdGroup.KEY_DURATIONS)
                val contentResumeOffset = bundle.getLong(AdGroup.KEY_CONTENT_RESUME_OFFSET)
                val serverSideInserted = bundle.getBoolean(AdGroup.KEY_SERVER_SIDE_INSERTED)
                AdGroup(
                    playAt,
                    count,
                    originalCount,
                    states ?: IntArray(0),
                    if (uris == null) arrayOfNulls<Uri>(0) else uris.toArray(arrayOfNulls<Uri>(0)),
                    durations ?: LongArray(0),
                    contentResumeOffset,
                    serverSideInserted
                )
            }
            21 -> {
                // Text, both alignments and the bitmap are null when their keys are absent.
                val text = bundle.getCharSequence(Cue.KEY_TEXT)
                val textAlignment = bundle.getSerializable(Cue.KEY_TEXT_ALIGNMENT) as Layout.Alignment?
                val multiRowAlignment = bundle.getSerializable(Cue.KEY_MULTI_ROW_ALIGNMENT) as Layout.Alignment?
                val bmp = bundle.getParcelable<Bitmap>(Cue.KEY_BITMAP)
                val line: Float
                val lineType: Int
                // Line and line type are read only as a pair: if either key is missing, both take
                // their fallbacks, so a stored line of 0.5 without a line type becomes
                // -3.4028235E38f.
                if (bundle.containsKey(Cue.KEY_LINE) && bundle.containsKey(Cue.KEY_LINE_TYPE)) {
                    line = bundle.getFloat(Cue.KEY_LINE)
                    lineType = bundle.getInt(Cue.KEY_LINE_TYPE)
                } else {
                    lineType = Int.MIN_VALUE
                    line = -3.4028235E38f
                }
                // Anchor and position keys are each checked on their own, unlike the paired line
                // and text-size values.
                val lineAnchor =
                    if (bundle.containsKey(Cue.KEY_LINE_ANCHOR)) bundle.getInt(Cue.KEY_LINE_ANCHOR) else Int.MIN_VALUE
                val position =
                    if (bundle.containsKey(Cue.KEY_POSITION)) bundle.getFloat(Cue.KEY_POSITION) else -3.4028235E38f
                val positionAnchor =
                    if (bundle.containsKey(Cue.KEY_POSITION_ANCHOR)) bundle.getInt(Cue.KEY_POSITION_ANCHOR)
                    else Int.MIN_VALUE
                val textSize: Float
                val textSizeType: Int
                // Text size follows the same pair rule as line: both keys must be present or both
                // fallbacks are used.
                if (bundle.containsKey(Cue.KEY_TEXT_SIZE) && bundle.containsKey(Cue.KEY_TEXT_SIZE_TYPE)) {
                    textSize = bundle.getFloat(Cue.KEY_TEXT_SIZE)
                    textSizeType = bundle.getInt(Cue.KEY_TEXT_SIZE_TYPE)
                } else {
                    textSizeType = Int.MIN_VALUE
                    textSize = -3.4028235E38f
                }
                val size = if (bundle.containsKey(Cue.KEY_SIZE)) bundle.getFloat(Cue.KEY_SIZE) else -3.4028235E38f
                val bitmapHeight =
                    if (bundle.containsKey(Cue.KEY_BITMAP_HEIGHT)) bundle.getFloat(Cue.KEY_BITMAP_HEIGHT)
                    else -3.4028235E38f
                // Example: a bundle with KEY_WINDOW_COLOR_SET true but no stored color gives
                // windowColor Color.BLACK and windowColorSet false.
                var windowColorPresent = true
                val windowColor: Int
                if (bundle.containsKey(Cue.KEY_WINDOW_COLOR)) {
                    windowColor = bundle.getInt(Cue.KEY_WINDOW_COLOR)
                } else {
                    windowColor = Color.BLACK
                    windowColorPresent = false
                }
                // The window color only counts as set when a color was actually stored.
                val windowColorSet =
                    if (!bundle.getBoolean(Cue.KEY_WINDOW_COLOR_SET, false)) false else windowColorPresent
                val verticalType =
                    if (bundle.containsKey(Cue.KEY_VERTICAL_TYPE)) bundle.getInt(Cue.KEY_VERTICAL_TYPE)
                    else Int.MIN_VALUE
                // Shear falls back to 0.0f rather than the -3.4028235E38f used for the other
                // missing floats.
                val shearDegrees =
                    if (bundle.containsKey(Cue.KEY_SHEAR_DEGREES)) bundle.getFloat(Cue.KEY_SHEAR_DEGREES) else 0.0f
                // Arguments must keep this order, which puts textSizeType before textSize although
                // they are read the other way round.
                Cue(
                    text,
                    textAlignment,
                    multiRowAlignment,
                    bmp,
                    line,
                    lineType,
                    lineAnchor,
                    position,
                    positionAnchor,
                    textSizeType,
                    textSize,
                    size,
                    bitmapHeight,
                    windowColorSet,
                    windowColor,
                    verticalType,
                    shearDegrees
                )
            }
            24 -> {
                // Group index and type fall back to -1, so a missing key fails checkArgument with
                // IllegalArgumentException; missing tracks throw NullPointerException afterwards
                // at !!.
                val groupIndex = bundle.getInt(SelectionOverride.KEY_GROUP_INDEX, -1)
                val tracks = bundle.getIntArray(SelectionOverride.KEY_TRACKS)
                val type = bundle.getInt(SelectionOverride.KEY_TYPE, -1)

                Assertions.checkArgument(groupIndex >= 0 && type >= 0)
                SelectionOverride(
                    groupIndex,
                    tracks!!,
                    type
                )
            }
            25 -> {
                // Both the track group and the track indices are required; either one missing
                // makes !! throw NullPointerException.
                val groupBundle = bundle.getBundle(TrackOverride.KEY_TRACK_GROUP)!!
                val trackGroup = TrackGroup.CREATOR.fromBundle(groupBundle) as TrackGroup
                val tracks = bundle.getIntArray(TrackOverride.KEY_TRACKS)!!
                TrackOverride(
                    trackGroup,
                    BundleLists.asIntList(tracks)
                )
            }
            28 -> {
                // Each color field falls back to -1 when absent, and the HDR static info stays
                // null.
                val bundleP = bundle.getInt(ColorInfo.KEY_COLOR_SPACE, -1)
                val bundleQ = bundle.getInt(ColorInfo.KEY_COLOR_RANGE, -1)
                val bundleR = bundle.getInt(ColorInfo.KEY_COLOR_TRANSFER, -1)
                val bundleS = bundle.getByteArray(ColorInfo.KEY_HDR_STATIC_INFO)
                ColorInfo(
                    bundleP,
                    bundleQ,
                    bundleR,
                    bundleS
                )
            }
            else -> {
                // Reached for every mode not listed above; absent keys give width, height and
                // rotation 0 and pixel ratio 1.0f.
                val width = bundle.getInt(AlbumViewHolder.KEY_WIDTH, 0)
                val height = bundle.getInt(AlbumViewHolder.KEY_HEIGHT, 0)
                val rotation = bundle.getInt(AlbumViewHolder.KEY_ROTATION, 0)
                val pixelRatio = bundle.getFloat(AlbumViewHolder.KEY_PIXEL_RATIO, 1.0f)
                AlbumViewHolder(
                    width,
                    height,
                    rotation,
                    pixelRatio
                )
            }
        }
    }

    /**
     * Mode 10 supplies the FLAC extractor only when its library reports itself available; every
     * other mode supplies the MIDI extractor. Class lookups happen by name at call time, and this
     * method does not catch a missing class or method.
     */
    override fun getExtractorConstructor(): Constructor<out Extractor>? {
        when (mode) {
            10 -> {
                val order = ExtractorRegistry.TYPE_ORDER
                // Comparing with Boolean.TRUE means a false or null result from isAvailable both
                // lead to null.
                return if (java.lang.Boolean.TRUE == Class.forName(
                        "androidx.media3.decoder.flac.FlacLibrary"
                    ).getMethod("isAvailable").invoke(null)
                ) {
                    // The FLAC extractor is looked up through its constructor taking one int.
                    Class.forName(
                        "androidx.media3.decoder.flac.FlacExtractor"
                    ).asSubclass(Extractor::class.java).getConstructor(
                        Integer.TYPE
                    )
                } else {
                    null
                }
            }
            else -> {
                val order = ExtractorRegistry.TYPE_ORDER
                // No availability check is made here; the MIDI extractor's no-argument constructor
                // is looked up directly.
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor")
                    .asSubclass(Extractor::class.java).getConstructor()
            }
        }
    }
}
