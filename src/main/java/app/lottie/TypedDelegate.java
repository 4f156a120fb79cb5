/*
 * One class plays many roles, and the role is fixed by the object stored in target when it is
 * constructed; the int constructor builds a default target for a type code, and the other
 * constructors store one they are given. Each interface method casts target to the class it needs,
 * so calling a method that doesn't match the built role throws ClassCastException. The cue methods
 * share a list of TimedCues that addKeyframe keeps sorted by start time: findInsertIndex locates a
 * time, getCues reads it, trimBefore drops old entries, and getAdjustedTime and adjustSeekTime
 * move a time to a nearby cue boundary. The cache helpers work together: writeTempCacheFile names
 * its file with buildCacheFileName and puts it in the folder from getNetworkCacheDir.
 */
package app.lottie;

import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.u1028_2;
import androidx.appcompat.widget.u867_2;
import androidx.fragment.app.u1021_2;
import androidx.media.AudioAttributesImpl;
import androidx.media.AudioAttributesImplApi21;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.viewpager2.widget.ViewPager2;

import com.google.common.collect.ImmutableList;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import audio.AudioAttributesBuilder;

import codec.BufferQueue;

import compat.ChannelAdapter;
import compat.SessionConfig;

import crypto.CryptoData;

import cues.CueResolver;

import diagnostics.DiagnosticsCallback;

import extract.ValueExtractor;

import extras.SessionExtras;

import handler.HandlerFactory;

import holder.ArtistViewHolder;
import holder.LoaderEntry;
import holder.PendingMessageHolder;

import loader.ArtistHolder;
import loader.AssetLoader;
import loader.AssetOpener;
import loader.ResultHolder;
import loader.VideoResultHolder;

import media.MediaPeriodCallback;
import app.dispatch.SequenceableLoader;
import media.TrackGroupArray;

import menu.AdLoader;
import menu.AdSlot;
import menu.AlbumViewHolder;
import menu.HoverRunnable;
import menu.MenuItemHost;
import menu.ShownMenu;
import menu.Sized;

import menuhost.MenuContributor;

import merging.HeaderDecoration;
import merging.MergingPeriod;

import pager.PageAccessibilityProvider;

import playback.PlaybackClock;
import playback.PlaybackListener;

import profile.ProfileInstallerUtil;

import provider.CacheContextHolder;

import request.EmptyMap;
import request.PlaylistFragment;
import request.PlaylistHolder;

import resolver.TextResolver;

import response.DeviceUtils;
import response.FormatHolder;

import session.SessionInfo;
import session.SessionToken;

import source.TrackGroup;

import tasks.TaskRunnable;

import timing.TimedCues;

import toolbar.ToolbarMenuListener;

import tracker.PlaybackTracker;

/**
 * Multi-purpose delegate; {@code type} selects which role {@code target} plays.
 */
public class TypedDelegate implements u1028_2, AdSlot, TextResolver, AudioAttributesBuilder, PlaybackListener, MediaPeriodCallback, ValueExtractor, BufferQueue, CueResolver, ArtistViewHolder, DiagnosticsCallback, ArtistHolder, AssetOpener {
    /**
     * Role code. Besides the constructors, only performMenuItem and onMenuPrepare read it, and
     * they treat 4 as an ActionMenuView target and every other value as a Toolbar target.
     */
    public int type;

    /**
     * Backing object for the role; each method casts it to its own expected class, so it must
     * match the role the delegate was built for.
     */
    public Object target;

    /**
     * Stores the target as given; the caller must pair it with a type whose methods can cast it.
     */
    public TypedDelegate(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public TypedDelegate(AdLoader loader) {
        this.type = 29;
        this.target = new CallbackWrapper(this);
    }

    /**
     * Role 24 wraps the given handler in a PlaylistHolder.
     */
    public TypedDelegate(Handler handler) {
        this.type = 24;
        this.target = new PlaylistHolder(handler);
    }

    // Creates the backing object that matches the given type.
    public TypedDelegate(int type) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        this.type = type;
        // Only 10, 13, 18 and 23 get their own targets; every other value, listed or not, falls
        // through to a fresh ArrayDeque.
        switch(type) {
            case 10:
                this.target = new LoaderEntry(this);
                break;
            case 11:
            case 12:
            case 14:
            case 15:
            case 16:
            case 17:
            case 19:
            case 20:
            case 21:
            case 22:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            default:
                this.target = new ArrayDeque();
                break;
            case 13:
                this.target = new AudioAttributes.Builder();
                break;
            // Type 18 yields the list that clear, addKeyframe, getCues, trimBefore,
            // findInsertIndex and both time-adjusting methods cast to ArrayList.
            case 18:
                this.target = new ArrayList();
                break;
            case 23:
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // From API 28 the factory builds the handler; older releases reach the
                // Handler(Looper, Callback, boolean) constructor by reflection, passing true for
                // the boolean.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerFactory.createAsync(mainLooper);
                } else {
                    try {
                        handler = (Handler)Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, true);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // If that constructor can't be reached, a plain main-looper Handler is
                        // used instead of failing.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // A failure thrown by the constructor itself is rethrown: RuntimeException
                        // and Error causes as they are, any other cause wrapped in a
                        // RuntimeException.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException)cause;
                        }

                        if (!(cause instanceof Error)) {
                            throw new RuntimeException(cause);
                        }

                        throw (Error)cause;
                    }
                }

                this.target = handler;
                break;
        }

    }

    public TypedDelegate(FormatHolder holder) {
        this(holder, 15);
    }

    public TypedDelegate(MergingPeriod period) {
        this(period, 16);
    }

    /**
     * Removes every run of non-word characters (anything but letters, digits and underscore) from
     * key, adds the lottie_cache_ prefix, then the suffix, with .temp before it for temp files.
     * Example: key "a/b c", ZIP, temp true gives lottie_cache_abc.temp.zip. Keys that differ only
     * in such characters get the same name.
     */
    public static String buildCacheFileName(String key, FileExtension extension, boolean temp) {
        StringBuilder builder = new StringBuilder("lottie_cache_").append(key.replaceAll("\\W+", ""));
        String suffix = extension.extension;
        return builder.append(temp ? ".temp" + suffix : suffix).toString();
    }

    /**
     * Three checks run in order, each throwing IllegalArgumentException with its own message: the
     * text must start with data:image, must contain a comma (character 44), and the part before
     * the first comma must end in ;base64. The text after that comma is Base64-decoded with
     * default flags into an in-memory stream.
     */
    public static ByteArrayInputStream decodeDataUrl(String dataUrl) {
        if (dataUrl.startsWith("data:image")) {
            int commaIndex = dataUrl.indexOf(44);
            if (commaIndex != -1) {
                if (dataUrl.substring(0, commaIndex).endsWith(";base64")) {
                    byte[] bytes = Base64.decode(dataUrl.substring(commaIndex + 1), 0);
                    return new ByteArrayInputStream(bytes);
                } else {
                    throw new IllegalArgumentException("Not a base64 image data URL.");
                }
            } else {
                throw new IllegalArgumentException("Missing comma in data URL.");
            }
        } else {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
    }

    /**
     * Needs the type-13 AudioAttributes.Builder target; the built platform attributes are wrapped
     * in the API 21 implementation.
     */
    @Override
    public AudioAttributesImpl build() {
        return new AudioAttributesImplApi21(((AudioAttributes.Builder)this.target).build());
    }

    /**
     * Empties the type-18 list, so every stored cue entry is lost.
     */
    @Override
    public final void clear() {
        ((ArrayList)this.target).clear();
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void shutdown() {
    }

    @Override
    public final void start() {
    }

    /**
     * Reads the flag from the item, not from target, so it works in any role; getIndex does the
     * same.
     */
    @Override
    public final boolean isReady(Object item) {
        return ((ChannelAdapter)item).ready;
    }

    /**
     * Cancels every callback and message posted with this menu as token, which includes a hover
     * runnable that ᇎ scheduled for it.
     */
    @Override
    public final void ת(MenuItemHost menu, MenuItem item) {
        ((Sized)this.target).handler.removeCallbacksAndMessages(menu);
    }

    /**
     * The target page is one past the clicked pager's current item, but it is applied to the
     * provider's own pager, and only when that pager's ඒ flag is set; the click counts as handled
     * either way.
     */
    @Override
    public final boolean onPageClick(View view) {
        ViewPager2 pager = (ViewPager2)view;
        PageAccessibilityProvider provider = (PageAccessibilityProvider)this.target;
        int nextItem = pager.getCurrentItem() + 1;
        ViewPager2 providerPager = provider.pager;
        if (providerPager.ඒ) {
            providerPager.জ(nextItem, true);
        }
        return true;
    }

    /**
     * responseDelivered is set while holding the request's lock, before the marker is added and
     * the TaskRunnable is handed to the Executor target, which decides the thread the response is
     * delivered on.
     */
    public final void postResponse(PlaylistFragment request, DeviceUtils response, androidx.appcompat.widget.u6bb_2 runnable) {
        synchronized(request.lock) {
            request.responseDelivered = true;
        }

        request.addMarker("post-response");
        ((Executor)this.target).execute(new TaskRunnable(request, response, runnable, 10, 0));
    }

    /**
     * Returns the next time after timeUs at which the active cues change, or Long.MIN_VALUE when
     * the list is empty or nothing changes later. Example with entries 0 to 500 and 1000 to 1500:
     * at 200 the first entry's end 500 lies before the next start, so 500; at 700 that end has
     * passed, so 1000; at -10 the first start, 0.
     */
    @Override
    public final long getAdjustedTime(long timeUs) {
        boolean empty = ((ArrayList)this.target).isEmpty();
        long noChange = Long.MIN_VALUE;
        if (empty) {
            return Long.MIN_VALUE;
        }
        if (timeUs < ((TimedCues)((ArrayList)this.target).get(0)).startTimeUs) {
            return ((TimedCues)((ArrayList)this.target).get(0)).startTimeUs;
        }
        for (int i = 1; i < ((ArrayList)this.target).size(); ++i) {
            TimedCues cues = (TimedCues)((ArrayList)this.target).get(i);
            if (timeUs < cues.startTimeUs) {
                long previousEndUs = ((TimedCues)((ArrayList)this.target).get(i - 1)).endTimeUs;
                long startUs = cues.startTimeUs;
                // A previous entry's end is the answer only when it is set, still ahead of timeUs,
                // and earlier than the next start; otherwise the next start comes first.
                return previousEndUs == -9223372036854775807L || previousEndUs <= timeUs || previousEndUs >= startUs ? startUs : previousEndUs;
            }
        }
        long lastEndUs = ((TimedCues)com.bumptech.glide.AppHelpers.Ⴝ((ArrayList)this.target)).endTimeUs;
        return lastEndUs != -9223372036854775807L && timeUs < lastEndUs ? lastEndUs : noChange;
    }

    /**
     * findInsertIndex counts entries starting at or before timeUs, so those are removed, including
     * one that may still be active. Example: starts 0, 1000, 2000 and timeUs 1000 remove the first
     * two.
     */
    @Override
    public final void trimBefore(long timeUs) {
        int index = this.findInsertIndex(timeUs);
        if (index > 0) {
            ((ArrayList)this.target).subList(0, index).clear();
        }

    }

    @Override
    public final int getIndex(Object item) {
        return ((ChannelAdapter)item).index;
    }

    /**
     * Needs an AssetManager target; the factory argument plays no part, and the new loader
     * receives this delegate.
     */
    @Override
    public final VideoResultHolder createDataSource(ResultHolder factory) {
        return new AssetLoader((AssetManager)this.target, this);
    }

    /**
     * Offset is fixed at 0, so the data must sit at the start of the MediaCodec buffer.
     */
    @Override
    public final void queueInputBuffer(int index, int size, long presentationTimeUs, int flags) {
        ((MediaCodec)this.target).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    public boolean onExtraCommand(int first, int second, Bundle extras) {
        return false;
    }

    /**
     * Same zero offset; the CryptoData object supplies the platform crypto info.
     */
    @Override
    public final void queueSecureInputBuffer(int index, CryptoData cryptoData, long presentationTimeUs, int flags) {
        ((MediaCodec)this.target).queueSecureInputBuffer(index, 0, cryptoData.frameworkCryptoInfo, presentationTimeUs, flags);
    }

    /**
     * Both config fields are cast, so they must hold a SessionToken and SessionExtras.
     */
    @Override
    public final Object toSessionInfo() {
        SessionConfig config = (SessionConfig)this.target;
        return new SessionInfo((SessionToken)config.token, (SessionExtras)config.extras);
    }

    /**
     * Returns this delegate, so calls can be chained and the later build() sees the stream type.
     */
    @Override
    public final AudioAttributesBuilder getMetadataBuilder(int legacyStreamType) {
        ((AudioAttributes.Builder)this.target).setLegacyStreamType(legacyStreamType);
        return this;
    }

    /**
     * Whichever child changed, the merging period itself is reported to its callback.
     */
    @Override
    public final void onUpdate(SequenceableLoader loader) {
        MergingPeriod period = (MergingPeriod)this.target;
        period.callback.onUpdate(period);
    }

    @Override
    public final void setParameters(Bundle params) {
        ((MediaCodec)this.target).setParameters(params);
    }

    /**
     * Runs on every writeTempCacheFile call; a plain file sitting at the folder path is deleted so
     * mkdirs can create the folder there.
     */
    public final File getNetworkCacheDir() {
        CacheContextHolder holder = (CacheContextHolder)this.target;
        File dir = new File(holder.context.getCacheDir(), "lottie_network_cache");
        if (dir.isFile()) {
            dir.delete();
        }

        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dir;
    }

    public PendingMessageHolder getUnusedSample(int index) {
        return null;
    }

    @Override
    public final void prepare() {
    }

    /**
     * Unlike postResponse, this leaves responseDelivered untouched and passes no runnable; the
     * error is wrapped in a response before going to the Executor target.
     */
    public final void postError(PlaylistFragment request, EmptyMap error) {
        request.addMarker("post-error");
        DeviceUtils response = new DeviceUtils(error);
        ((Executor)this.target).execute(new TaskRunnable(request, response, null, 10, 0));
    }

    @Override
    public final void logDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    // Once every child period is prepared, merges their track groups and reports the merged period.
    public final void onAllTracksReady() {
        MergingPeriod period = (MergingPeriod)this.target;
        // pendingCount holds the children still preparing; each call decrements it and only the
        // call that brings it to zero or below merges. With three children, the first two calls
        // return here.
        if (--period.pendingCount > 0) {
            return;
        }
        // A first pass sums the group counts so the array fits exactly; the second copies groups
        // in child order. Example: children with 2 and 3 groups give 5 slots, and the second
        // child's group 0 lands at index 2.
        int totalLength = 0;
        for (HeaderDecoration child : period.periods) {
            child.checkPrepared();
            totalLength += child.trackGroups.length;
        }
        TrackGroup[] groups = new TrackGroup[totalLength];
        int groupIndex = 0;
        for (HeaderDecoration child : ((MergingPeriod)this.target).periods) {
            child.checkPrepared();
            int length = child.trackGroups.length;
            int i = 0;
            while (i < length) {
                child.checkPrepared();
                groups[groupIndex] = child.trackGroups.get(i);
                ++i;
                ++groupIndex;
            }
        }
        ((MergingPeriod)this.target).trackGroups = new TrackGroupArray(groups);
        // The callback hears only after trackGroups is assigned, so it can read the merged array.
        MergingPeriod merged = (MergingPeriod)this.target;
        merged.callback.onPrepared(merged);
    }

    /**
     * Returns the latest cue boundary at or before timeUs: the start of the entry covering it, or
     * the end of an earlier entry when timeUs falls in a gap. Example with 0 to 500 and 1000 to
     * 1500: 200 gives 0, 700 gives 500, 1000 gives 1000. Before the first start or on an empty
     * list it returns -9223372036854775807 (Long.MIN_VALUE + 1), the value this code treats as
     * unset.
     */
    @Override
    public final long adjustSeekTime(long timeUs) {
        if (!((ArrayList)this.target).isEmpty() && timeUs >= ((TimedCues)((ArrayList)this.target).get(0)).startTimeUs) {
            for (int i = 1; i < ((ArrayList)this.target).size(); ++i) {
                long startUs = ((TimedCues)((ArrayList)this.target).get(i)).startTimeUs;
                if (timeUs == startUs) {
                    return startUs;
                }
                if (timeUs < startUs) {
                    TimedCues previous = (TimedCues)((ArrayList)this.target).get(i - 1);
                    long previousEndUs = previous.endTimeUs;
                    return previousEndUs == -9223372036854775807L || previousEndUs > timeUs ? previous.startTimeUs : previousEndUs;
                }
            }

            TimedCues last = (TimedCues)com.bumptech.glide.AppHelpers.Ⴝ((ArrayList)this.target);
            long lastEndUs = last.endTimeUs;
            return lastEndUs == -9223372036854775807L || timeUs < lastEndUs ? last.startTimeUs : lastEndUs;
        } else {
            return -9223372036854775807L;
        }
    }

    /**
     * Type 4 needs an ActionMenuView whose ਜ listener, when set, must be a ToolbarMenuListener;
     * the toolbar's ၰ gets the item first, then its ޘ click listener. Other types need a Toolbar
     * and defer to its ݱ callback. The result is true only when some handler consumed the item.
     */
    @Override
    public final boolean performMenuItem(MenuItemHost menu, MenuItem item) {
        int currentType = this.type;
        boolean handled = true;
        switch(currentType) {
            case 4: {
                androidx.appcompat.widget.u7dd_2 listener = ((ActionMenuView)this.target).ਜ;
                if (listener != null) {
                    ToolbarMenuListener toolbarListener = (ToolbarMenuListener)listener;
                    boolean clicked;
                    if (((Toolbar)toolbarListener.toolbar).ၰ.ಪ(item)) {
                        clicked = true;
                    } else {
                        u867_2 clickListener = ((Toolbar)toolbarListener.toolbar).ޘ;
                        clicked = clickListener != null ? clickListener.onMenuItemClick(item) : false;
                    }
                    if (clicked) {
                        return handled;
                    }
                }
                return false;
            }
            default: {
                AdSlot callback = ((Toolbar)this.target).ݱ;
                return callback == null || !callback.performMenuItem(menu, item) ? false : handled;
            }
        }
    }

    /**
     * The shared default callback gets both code and data first; the ProfileInstallReceiver target
     * then records only the code as its broadcast result.
     */
    @Override
    public final void setResult(int code, Object data) {
        ProfileInstallerUtil.defaultCallback.setResult(code, data);
        ((ProfileInstallReceiver)this.target).setResultCode(code);
    }

    /**
     * Linear scan for the first entry starting strictly after timeUs, so an entry starting exactly
     * at timeUs counts as before it; returns the size when there is none. This relies on the start
     * order that addKeyframe keeps. Example: starts 0, 1000, 2000 give 2 for 1000, 3 for 2500 and
     * 0 for -1.
     */
    public final int findInsertIndex(long timeUs)
    {
        for (int i = 0; i < ((ArrayList)this.target).size(); i++) {
            if (timeUs < ((TimedCues) ((ArrayList)this.target).get(i)).startTimeUs) {
                return i;
            }
        }
        return ((ArrayList)this.target).size();
    }

    /**
     * Inserts after the last entry whose start is at or before the new start, so the list stays
     * sorted and equal starts keep arrival order; a start of Long.MIN_VALUE + 1 is rejected. The
     * flag begins true when the new entry spans durationUs and stays true only if each later entry
     * the backward scan passes starts after durationUs. Example: starts 0 and 3000, new entry 1000
     * with no end: durationUs 2000 gives true, 3500 gives false.
     */
    @Override
    public final boolean addKeyframe(TimedCues cuesWithTiming, long durationUs)
    {
        long cueTimeUs = cuesWithTiming.startTimeUs;
        com.bumptech.glide.AppHelpers.checkArgument(cueTimeUs != -9223372036854775807L);
        boolean updatedDurationUs = (cueTimeUs <= durationUs) && ((cuesWithTiming.endTimeUs == -9223372036854775807L) || (durationUs < cuesWithTiming.endTimeUs));
        for (int index = ((ArrayList)this.target).size() - 1; index >= 0; index--) {
            if (cueTimeUs >= ((TimedCues) ((ArrayList)this.target).get(index)).startTimeUs) {
                ((ArrayList)this.target).add(index + 1, cuesWithTiming);
                return updatedDurationUs;
            }
            updatedDurationUs &= (((TimedCues) ((ArrayList)this.target).get(index)).startTimeUs > durationUs);
        }
        ((ArrayList)this.target).add(0, cuesWithTiming);
        return updatedDurationUs;
    }

    public PendingMessageHolder getUnusedTrack(int index) {
        return null;
    }

    // Schedules the hover action for the menu shown after the hovered one.
    @Override
    public final void ᇎ(MenuItemHost menu, AlbumViewHolder item) {
        Handler handler = ((Sized)this.target).handler;
        // Passing null clears every pending message on the handler, not just this menu's, before
        // anything is scheduled.
        handler.removeCallbacksAndMessages(null);
        int size = ((Sized)this.target).showingMenus.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            // The hovered menu is found by identity; if it isn't among the shown menus, nothing is
            // scheduled, though the handler is already cleared.
            if (menu == ((ShownMenu)((Sized)this.target).showingMenus.get(index)).menu) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return;
        }
        index++;
        // nextMenu is null when the hovered menu is the last one shown, and HoverRunnable gets
        // that null.
        ShownMenu nextMenu = index < ((Sized)this.target).showingMenus.size() ? (ShownMenu)((Sized)this.target).showingMenus.get(index) : null;
        HoverRunnable runnable = new HoverRunnable(this, nextMenu, item, menu, 0);
        // Posting 200 ms ahead with menu as token lets ת cancel the runnable through
        // removeCallbacksAndMessages(menu).
        long uptimeMillis = SystemClock.uptimeMillis() + 200L;
        ((Sized)this.target).handler.postAtTime(runnable, menu, uptimeMillis);
    }

    /**
     * Takes the entry with the latest start at or before timeUs and returns its cues unless its
     * end is set and timeUs has reached it. Example with 0 to 500 and 1000 with no end: 300 gives
     * the first entry's cues, 700 and -5 give an empty list, 5000 gives the second's.
     */
    @Override
    public final ImmutableList getCues(long timeUs) {
        int insertionIndex = findInsertIndex(timeUs);
        if (insertionIndex == 0) {
            return ImmutableList.of();
        }
        ArrayList list = (ArrayList)this.target;
        TimedCues cues = (TimedCues) list.get(insertionIndex - 1);
        long endTimeUs = cues.endTimeUs;
        ImmutableList result;
        if (endTimeUs != -9223372036854775807L && timeUs >= endTimeUs) {
            result = ImmutableList.of();
        } else {
            result = cues.cues;
        }
        return result;
    }

    /**
     * hasTime and timeUs are read together under PlaybackClock.lock, giving Long.MIN_VALUE + 1
     * when no time is set; the PlaybackTracker target stores that position, then update(true)
     * runs.
     */
    public final void syncPlaybackTime() {
        PlaybackTracker playbackTracker = (PlaybackTracker)this.target;
        long timeUs;
        synchronized(PlaybackClock.lock) {
            timeUs = PlaybackClock.hasTime ? PlaybackClock.timeUs : -9223372036854775807L;
        }
        int count = PlaybackTracker.instanceCount;
        playbackTracker.positionUs = timeUs;
        playbackTracker.update(true);
    }

    /**
     * Copies input into the .temp-named file in 1024-byte chunks, replacing any file already at
     * that name. The nested finally blocks close the output and then the input even when opening
     * or a write throws. The temp file is returned as is, with no rename.
     */
    public final File writeTempCacheFile(String key, InputStream input, FileExtension extension) throws IOException {
        String fileName = buildCacheFileName(key, extension, true);
        File file = new File(getNetworkCacheDir(), fileName);
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = input.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            input.close();
        }
        return file;
    }

    /**
     * Uses only its arguments, not target, so it works in any role; each call builds a new
     * fetcher.
     */
    @Override
    public final com.bumptech.glide.load.data.u6bb_2 createFetcher(AssetManager assetManager, String path) {
        return new com.bumptech.glide.load.data.u6bb_2(assetManager, path, 1);
    }

    /**
     * Type 4 forwards to the ActionMenuView's ጹ callback when set. Other types need a Toolbar:
     * unless ഞ is present and its ڻ() is true, each contributor in ၰ, which must be a u1021_2,
     * handles the menu first, then the ݱ callback gets it.
     */
    @Override
    public final void onMenuPrepare(MenuItemHost menu) {
        switch(this.type) {
            case 4: {
                AdSlot callback = ((ActionMenuView)this.target).ጹ;
                if (callback != null) {
                    callback.onMenuPrepare(menu);
                }

                return;
            }
            default: {
                androidx.appcompat.widget.u1003_2 menuView = ((Toolbar)this.target).ਜ਼.ഞ;
                if (!(menuView != null && menuView.ڻ())) {
                    for (MenuContributor contributor : (CopyOnWriteArrayList<MenuContributor>)((Toolbar)this.target).ၰ.জ) {
                        ((u1021_2)contributor).ಪ.લ(menu);
                    }
                }

                AdSlot callback = ((Toolbar)this.target).ݱ;
                if (callback != null) {
                    callback.onMenuPrepare(menu);
                }

                return;
            }
        }
    }
}
