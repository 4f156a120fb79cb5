/*
 * Pairs an integer type code with two untyped slots, first and second, so that one class can serve
 * as a listener or helper for many unrelated features. Each method casts the slots to the types
 * its feature stored there, so a Holder must be built with matching objects before that method
 * runs; a mismatch fails with ClassCastException. Features handled here include a cross-process
 * file lock, ad callbacks, crash-report sending or deletion, remote-config rollout parsing,
 * Gson-style object construction, bottom-sheet inset handling, partner bid settings, and search or
 * artist list clicks. Only toString, onItemsLoaded, getRoot and onItemClick branch on type; the
 * others assume their feature's layout.
 */
package app.shared;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.facebook.internal.PrefixFileFilter;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import app.sheet.BottomSheetBehavior;
import com.google.gson.reflect.TypeToken;
import com.smaato.sdk.core.remoteconfig.publisher.Partner;
import com.smaato.sdk.core.util.TextUtils;
import com.uband.mp3.and.R;

import huam.hero.offline.roplix.ui.UserActivity;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.db.binding.DataRepository;

import app.crash.CrashReportSender;
import app.crash.HeaderDecoration;

import app.files.CrashReportService;
import app.files.CrashStorage;

import app.adapter.MusicChannelResultAdapter;
import app.adapter.SearchResultAdapter3;
import app.adapter.TaskCallback;

import app.ads3.AdManager;
import app.ads3.AppLovinAdLoader;
import app.ads3.RewardedLoadCallback;

import app.analytics.AnalyticsListener;

import app.artist.ArtistFragment;

import app.assist.AssistUtils;

import app.emptyview.EmptyViewBinding;

import app.collections.CollectionFactory;

import app.config.RolloutParseException;

import app.continuation.ContinuationHandler;

import app.core.AppPrefs;
import app.core.Logger2;
import app.core.StringUtils;

import app.creators.ReflectiveConstructor;

import app.drawable.FontCallback;

import androidx.core.graphics.Insets;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.install.TaskHandler;

import app.json.Constructable;

import app.base.BaseListAdapter;

import app.callback.AdCallback;
import app.callback.AdCloseCallback;
import app.callback.ItemListener;

import app.media.util.MediaUtilsKt;

import app.model.Content;
import app.model.ContentDetail;
import app.model.ItemType;
import app.model.Movie;

import app.musicmenu.PlaybackManager;

import app.music.util.AnalyticsUtils;

import app.net.tls.InstanceFactory;

import app.offline.MusicLibraryManager;

import com.google.android.material.internal.ViewUtils;

import app.playlist.LoaderEntry;

import app.reflect.ReflectionAccessor;

import app.remoteconfig.ConfigInfo;
import app.remoteconfig.ConfigSource;

import app.rollouts.RolloutEntryBuilder;
import app.rollouts.RolloutFlags;
import app.rollouts.RolloutsState;

import app.search.SearchFragment;

import app.sheet.BottomSheetCallback;

import app.text.StringDecoder;

import app.subscriptions.SubscriptionState;

import data.records.KeyValueRecord;
import data.records.ParcelData;

/**
 * Multi-purpose holder of two objects; {@code type} selects which behaviour applies.
 */
public final class Holder implements OnApplyWindowInsetsListener, SuccessContinuation, OnPaidEventListener, MaxAdListener, AdCallback, AdCloseCallback, ItemListener {
    /**
     * Selects the behaviour in the methods that switch on it. Values seen here are 3 (file lock),
     * 5 (constructor map), 7 (partner settings), 12 (binding), 15 (artist list clicks) and 17
     * (search results). It is final, so a Holder keeps one role for life.
     */
    public final int type;

    /**
     * Primary slot whose type depends on the role, for example a FileChannel, a Map, a
     * FontCallback or an adapter; every method casts it without checking.
     */
    public Object first;

    /**
     * Secondary slot, cast per role like first; for the file lock it holds the FileLock, for
     * partner settings a Double bid adjustment.
     */
    public Object second;

    /**
     * For type 7 it presets the partner defaults (name and an adjustment of 100.0) that toPartner
     * would otherwise substitute; other types leave both slots null.
     */
    public Holder(int i) {
        this.type = i;
        if (i == 7) {
            this.first = "SMAATO";
            this.second = Double.valueOf(100.0d);
        }
    }

    /**
     * Stores the two objects in the order given, first then second.
     */
    public Holder(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Argument order is reversed relative to the slots: obj goes into second and obj2 into first.
     * Callers must not mix this up with the (int, Object, Object) form.
     */
    public Holder(Object obj, Object obj2, int i) {
        this.type = i;
        this.second = obj;
        this.first = obj2;
    }

    /**
     * Type 5 role used by getConstructor and toString: first is the type-to-creator map and second
     * the ReflectionAccessor used to open non-public constructors.
     */
    public Holder(Map map) {
        this.type = 5;
        this.second = ReflectionAccessor.INSTANCE;
        this.first = map;
    }

    /**
     * Builds type 7 partner settings from JSON. optDouble returns -1.0 when bidAdjustment is
     * missing, so that case leaves second null; an explicit -1.0 is treated the same way.
     * toPartner later replaces a null with 100.0.
     */
    public Holder(JSONObject jSONObject) {
        this.type = 7;
        this.first = jSONObject.optString("name", null);
        if (jSONObject.optDouble("bidAdjustment", -1.0d) != -1.0d) {
            this.second = Double.valueOf(jSONObject.optDouble("bidAdjustment"));
        }
    }

    /**
     * Looks the list up anywhere under view, not only among its direct children. The root must be
     * a LinearLayoutCompat or the cast fails.
     */
    public static Holder bind(View view) {
        RecyclerView recyclerView = (RecyclerView) MediaUtilsKt.findViewByIdDeep(R.id.recyclerview, view);
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(R.id.recyclerview);
            // A missing list is reported with the resource name appended to the message, so the
            // failing layout can be identified.
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(resourceName));
        }
        return new Holder(12, (LinearLayoutCompat) view, recyclerView);
    }

    /**
     * Takes a blocking, cross-process lock on a file in the app's files directory and returns a
     * type 3 Holder owning both the channel and the lock. On failure it logs the error, undoes
     * whatever was opened, and returns null, so callers must check for null and skip release.
     */
    public static Holder acquire(Context context) {
        FileChannel channel = null;
        FileLock fileLock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(file, "").getChannel();
            // lock() blocks until no other process holds the file lock. Within one JVM a second
            // lock on the same file throws OverlappingFileLockException, which is caught below.
            fileLock = channel.lock();
            return new Holder(3, channel, fileLock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // Resources are freed in reverse order of acquisition; failures while cleaning up are
            // swallowed so the original error is what gets logged.
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException unused) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException unused2) {
                }
            }
            return null;
        }
    }

    /**
     * The MAX ad callbacks below each log an event and forward it to the FontCallback stored in
     * first. In this role second is the AppLovinAdLoader that owns the ad.
     */
    @Override
    public final void onAdClicked(MaxAd maxAd) {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((FontCallback) this.first).onStarted();
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((FontCallback) this.first).onValue(maxError);
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        // Logs the impression revenue before notifying the callback.
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + maxAd.getRevenue());
        ((FontCallback) this.first).onFinished();
        ((FontCallback) this.first).logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), maxAd.getNetworkName(), maxAd.getRevenue() * 1000000.0d, StringDecoder.decode(new byte[]{}, new byte[]{}), 0, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((FontCallback) this.first).onReset();
    }

    @Override
    public final void onAdLoadFailed(String str, MaxError maxError) {
        // The error code is forwarded so the callback can react to the specific load failure.
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + maxError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxError.getMessage());
        ((FontCallback) this.first).onProgress(maxError.getCode());
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        // On load, the loader's interstitialAd field is handed to the callback.
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((FontCallback) this.first).onResult(((AppLovinAdLoader) this.second).interstitialAd);
    }

    /**
     * Errors reported through this interface are ignored; nothing is forwarded.
     */
    @Override
    public final void onError(Throwable th) {
    }

    /**
     * Rewarded-ad revenue path: first is the RewardedAd and second the RewardedLoadCallback whose
     * listener receives the event. A null value is ignored. The event is forwarded only when the
     * loaded adapter's response info is available, because the ad source name comes from it.
     */
    @Override
    public final void onPaidEvent(AdValue adValue) {
        if (adValue != null) {
            String tag = Logger2.errorTag;
            Logger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adValue.getValueMicros());
            AdapterResponseInfo loadedAdapterResponseInfo = ((RewardedAd) this.first).getResponseInfo().getLoadedAdapterResponseInfo();
            if (loadedAdapterResponseInfo != null) {
                String adSourceName = loadedAdapterResponseInfo.getAdSourceName();
                Logger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceName);
                ((RewardedLoadCallback) this.second).listener.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), adSourceName, adValue.getValueMicros(), adValue.getCurrencyCode(), adValue.getPrecisionType(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Takes a String result and compares it with a decoded token. On a match, the topics held in
     * first are removed from the SubscriptionState in second and the remaining set is saved. Any
     * other result, including null or empty, is only logged.
     */
    @Override
    public final void onSuccess(Object obj) {
        if (!StringUtils.isEmpty((String) obj) && obj.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((SubscriptionState) this.second).topics.removeAll((Set) this.first);
            Set topics = ((SubscriptionState) this.second).topics;
            String prefsName = AppPrefs.prefsName;
            // The preference write is guarded by the AppPrefs class lock. commit() writes
            // synchronously, so the saved set is on disk when this returns.
            synchronized (AppPrefs.class) {
                AppPrefs.getPreferences().edit().putStringSet(AppPrefs.topicsKey, topics).commit();
            }
        } else {
            Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Continuation on the crash-report data-collection decision. true completes the collector's
     * gate and chains sending onto the task in first, running on the background executor. false
     * deletes every cached report and completes immediately with a null result.
     */
    @Override
    public final Task then(Object obj) {
        Task onSuccessTask2;
        if (((Boolean) obj).booleanValue()) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
            }
            boolean booleanValue = ((Boolean) obj).booleanValue();
            HeaderDecoration headerDecoration = ((CrashReportSender) this.second).dataCollector;
            // Repeats the check on the same Boolean, so inside the true branch this is the path
            // that runs.
            if (booleanValue) {
                // Completing this source releases anything waiting on data collection before the
                // send task is chained.
                headerDecoration.completion.trySetResult(null);
                onSuccessTask2 = ((Task) this.first).onSuccessTask(((CrashReportSender) this.second).backgroundTasks.executor, new ContinuationHandler(this, 19));
            } else {
                throw new IllegalStateException("An invalid data collection token was used.");
            }
        } else {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
            }
            CrashReportSender crashReportSender2 = (CrashReportSender) this.second;
            PrefixFileFilter reportFileFilter = CrashReportSender.reportFilter;
            // Only files that match the report prefix filter are removed from the top-level files
            // directory.
            for (File file : (List<File>) CrashReportService.asList(((File) crashReportSender2.fileStore.filesDir).listFiles(reportFileFilter))) {
                file.delete();
            }
            CrashReportService crashReportService = ((CrashStorage) ((CrashReportSender) this.second).reporter.storage).service;
            // Clears the crash, session and native directories held by the reporter's storage
            // service.
            CrashStorage.deleteFiles(CrashReportService.asList(((File) crashReportService.crashDir).listFiles()));
            CrashStorage.deleteFiles(CrashReportService.asList(((File) crashReportService.sessionDir).listFiles()));
            CrashStorage.deleteFiles(CrashReportService.asList(((File) crashReportService.nativeDir).listFiles()));
            ((CrashReportSender) this.second).completionSource.trySetResult(null);
            onSuccessTask2 = Tasks.forResult(null);
        }
        return onSuccessTask2;
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 5:
                return ((Map) this.first).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Builds a RolloutsState from a config's rollouts array, stamping every entry with the
     * config's timestamp. Each entry's value is looked up first in the ConfigSource in first and
     * then in second, falling back to an empty string. Any JSONException from the rollout metadata
     * is wrapped in RolloutParseException, which aborts the whole parse.
     */
    public final RolloutsState getRolloutsState(ConfigInfo configInfo) throws RolloutParseException {
        long j = configInfo.timestamp;
        HashSet hashSet = new HashSet();
        int i = 0;
        while (true) {
            JSONArray jSONArray = configInfo.rollouts;
            if (i < jSONArray.length()) {
                try {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    String string = jSONObject.getString("rolloutId");
                    JSONArray jSONArray2 = jSONObject.getJSONArray("affectedParameterKeys");
                    // Only the first affected key is used; extra keys are only logged. An empty
                    // key array yields an empty parameter key.
                    if (jSONArray2.length() > 1) {
                        Log.w("FirebaseRemoteConfig", String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s", string, jSONArray2));
                    }
                    String optString = jSONArray2.optString(0, "");
                    ConfigInfo config = ((ConfigSource) this.first).getConfig();
                    String str = null;
                    if (config != null) {
                        try {
                            // A key missing from a config's values throws JSONException, which is
                            // swallowed so the lookup falls through to the next source.
                            str = config.values.getString(optString);
                        } catch (JSONException unused) {
                        }
                    }
                    if (str == null) {
                        ConfigInfo config2 = ((ConfigSource) this.second).getConfig();
                        if (config2 != null) {
                            try {
                                str = config2.values.getString(optString);
                            } catch (JSONException unused2) {
                            }
                        }
                        if (str == null) {
                            str = "";
                        }
                    }
                    int defaultFlags = RolloutFlags.DEFAULT;
                    RolloutEntryBuilder rolloutEntryBuilder = new RolloutEntryBuilder();
                    if (string == null) {
                        throw new NullPointerException("Null rolloutId");
                    }
                    rolloutEntryBuilder.rolloutId = string;
                    String string2 = jSONObject.getString("variantId");
                    if (string2 == null) {
                        throw new NullPointerException("Null variantId");
                    }
                    rolloutEntryBuilder.variantId = string2;
                    if (optString == null) {
                        throw new NullPointerException("Null parameterKey");
                    }
                    rolloutEntryBuilder.parameterKey = optString;
                    rolloutEntryBuilder.parameterValue = str;
                    rolloutEntryBuilder.timestamp = j;
                    // Sets a bit in the builder's initialization mask alongside the explicitly
                    // assigned fields.
                    rolloutEntryBuilder.initBits |= 1;
                    // Entries are collected in a HashSet, so equal entries appear once in the
                    // result.
                    hashSet.add(rolloutEntryBuilder.build());
                    i++;
                } catch (JSONException e) {
                    throw new RolloutParseException("Exception parsing rollouts metadata to create RolloutsState.", e);
                }
            } else {
                return new RolloutsState(hashSet);
            }
        }
    }

    /**
     * Type 17 toggles the search empty state from the size of the List held in first, not from the
     * list argument. When it is empty it also switches the SearchFragment to tab 1. Other types
     * set the first view of the MultiKindHolder in first to the formatted playlist string, using
     * the Context in second and the current queue size.
     */
    @Override
    public final void onItemsLoaded(ArrayList list) {
        switch (this.type) {
            case 17:
                SearchFragment searchFragment = (SearchFragment) ((TaskCallback) this.second).target;
                if (((List) this.first).size() == 0) {
                    ((LinearLayout) ((EmptyViewBinding) searchFragment.binding.emptyState).root).setVisibility(View.VISIBLE);
                    ((SearchFragment) ((TaskCallback) this.second).target).selectTab(1, true);
                    return;
                } else {
                    ((LinearLayout) ((EmptyViewBinding) searchFragment.binding.emptyState).root).setVisibility(View.GONE);
                    return;
                }
            default:
                ((AppCompatTextView) ((androidx.fragment.app.MultiKindHolder) this.first).ო).setText(String.format(((Context) this.second).getString(R.string.playlist), Integer.valueOf(PlaybackManager.getInstance().playlist.size())));
                return;
        }
    }

    /**
     * Picks an object creator for a TypeToken on a type 5 Holder. A declared no-arg constructor is
     * preferred and made accessible through the ReflectionAccessor if needed. Otherwise collection
     * and map interfaces get dedicated factories chosen from the most specific interface down.
     * Anything left falls back to a DataRepository built from this holder and the type.
     */
    public final Constructable getConstructor(TypeToken typeToken) {
        Type type = typeToken.getType();
        Class rawType = typeToken.getRawType();
        // Both the full generic type and the raw class are looked up in the creator map held in
        // first before any constructor search.
        AssistUtils.checkNotNull(((Map) this.first).get(type));
        AssistUtils.checkNotNull(((Map) this.first).get(rawType));
        Constructable constructable;
        ReflectiveConstructor reflectiveConstructor = null;
        try {
            // Interfaces and abstract types without a declared no-arg constructor throw
            // NoSuchMethodException here. That is how, for example, SortedSet reaches the factory
            // branches, while TreeSet is handled reflectively.
            AccessibleObject declaredConstructor = rawType.getDeclaredConstructor();
            if (!declaredConstructor.isAccessible()) {
                ((ReflectionAccessor) this.second).makeAccessible(declaredConstructor);
            }
            reflectiveConstructor = new ReflectiveConstructor(this, declaredConstructor, 8);
        } catch (NoSuchMethodException unused) {
        }
        if (reflectiveConstructor != null) {
            return reflectiveConstructor;
        }
        if (Collection.class.isAssignableFrom(rawType)) {
            if (SortedSet.class.isAssignableFrom(rawType)) {
                constructable = new CollectionFactory(1);
            } else if (EnumSet.class.isAssignableFrom(rawType)) {
                constructable = new TaskHandler(8, this, type);
            } else if (Set.class.isAssignableFrom(rawType)) {
                constructable = new androidx.work.OrderedCollectionFactory(1);
            } else if (Queue.class.isAssignableFrom(rawType)) {
                constructable = new InstanceFactory(2);
            } else {
                constructable = new CollectionFactory(2);
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                constructable = new androidx.work.OrderedCollectionFactory(2);
            } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                constructable = new InstanceFactory(0);
            } else if (SortedMap.class.isAssignableFrom(rawType)) {
                constructable = new CollectionFactory(0);
            } else if ((type instanceof ParameterizedType) && !String.class.isAssignableFrom(TypeToken.get(((ParameterizedType) type).getActualTypeArguments()[0]).getRawType())) {
                constructable = new androidx.work.OrderedCollectionFactory(0);
            } else {
                constructable = new InstanceFactory(1);
            }
        } else {
            constructable = null;
        }
        // Types that are neither collections nor maps, or that matched no factory, are handed to
        // DataRepository.
        return constructable != null ? constructable : new DataRepository(this, rawType, type);
    }

    /**
     * Forwards an analytics message carrying a name to one of two listeners. The listener is
     * chosen by a lookup in the message's params, using first or second, and a null listener is
     * skipped. Messages without a name are dropped after the verbose log.
     */
    public final void onAnalyticsMessage(int i, Bundle bundle) {
        String format = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", Integer.valueOf(i), bundle);
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", format, null);
        }
        String string = bundle.getString("name");
        if (string != null) {
            Bundle bundle2 = bundle.getBundle("params");
            // Missing params become an empty Bundle, so the listener never receives null params.
            if (bundle2 == null) {
                bundle2 = new Bundle();
            }
            AnalyticsListener listener = "".equals(bundle2.getString("")) ? (AnalyticsListener) this.first : (AnalyticsListener) this.second;
            if (listener != null) {
                listener.onEvent(string, bundle2);
            }
        }
    }

    /**
     * Insets listener for a bottom sheet: first is a BottomSheetCallback whose payload is the
     * BottomSheetBehavior, and second holds the view's initial relative padding. Padding is
     * rebuilt from that initial padding plus the current insets rather than the view's current
     * padding, so repeated inset dispatches do not add up. The insets are returned unconsumed.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        BottomSheetCallback bottomSheetCallback = (BottomSheetCallback) this.first;
        ViewUtils.RelativePadding initialPadding = (ViewUtils.RelativePadding) this.second;
        int start = initialPadding.start;
        int end = initialPadding.end;
        int bottom = initialPadding.bottom;
        Insets insets = windowInsetsCompat.getInsets(7);
        Insets insets2 = windowInsetsCompat.getInsets(32);
        ((BottomSheetBehavior) bottomSheetCallback.payload).insetTop = insets.top;
        boolean isRtl = com.bumptech.glide.AppHelpers.isRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        // Each padding side is overridden only when the behavior asks for that inset; otherwise
        // the view's current padding is kept.
        if (((BottomSheetBehavior) bottomSheetCallback.payload).paddingBottomSystemWindowInsets) {
            ((BottomSheetBehavior) bottomSheetCallback.payload).insetBottom = windowInsetsCompat.getSystemWindowInsetBottom();
            paddingBottom = ((BottomSheetBehavior) bottomSheetCallback.payload).insetBottom + bottom;
        }
        if (((BottomSheetBehavior) bottomSheetCallback.payload).paddingLeftSystemWindowInsets) {
            // Initial start and end padding are mapped to physical sides by layout direction. With
            // start 16, end 8 and a left inset of 24, left padding is 16+24=40 in LTR and 8+24=32
            // in RTL.
            paddingLeft = (isRtl ? end : start) + insets.left;
        }
        if (((BottomSheetBehavior) bottomSheetCallback.payload).paddingRightSystemWindowInsets) {
            paddingRight = (!isRtl ? end : start) + insets.right;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) bottomSheetCallback.payload;
        boolean z = bottomSheetBehavior.marginLeftSystemWindowInsets;
        int i5 = insets.left;
        boolean z2 = false;
        // Margins are compared before assignment, and layout params are reapplied only if one
        // actually changed, avoiding a needless relayout.
        if (z && marginLayoutParams.leftMargin != i5) {
            marginLayoutParams.leftMargin = i5;
            z2 = true;
        }
        if (bottomSheetBehavior.marginRightSystemWindowInsets) {
            int i6 = insets.right;
            if (marginLayoutParams.rightMargin != i6) {
                marginLayoutParams.rightMargin = i6;
                z2 = true;
            }
        }
        if (bottomSheetBehavior.marginTopSystemWindowInsets) {
            int i7 = marginLayoutParams.topMargin;
            int i8 = insets.top;
            if (i7 != i8) {
                marginLayoutParams.topMargin = i8;
                z2 = true;
            }
        }
        if (z2) {
            view.setLayoutParams(marginLayoutParams);
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        boolean flag = bottomSheetCallback.flag;
        // When the callback's flag is set, the bottom gesture inset is stored on the behavior.
        if (flag) {
            ((BottomSheetBehavior) bottomSheetCallback.payload).gestureInsetBottom = insets2.bottom;
        }
        BottomSheetBehavior bottomSheetBehavior2 = (BottomSheetBehavior) bottomSheetCallback.payload;
        // Peek height is recomputed only if a bottom inset may have changed it.
        if (bottomSheetBehavior2.paddingBottomSystemWindowInsets || flag) {
            bottomSheetBehavior2.updatePeekHeight(false);
        }
        return windowInsetsCompat;
    }

    /**
     * Undoes acquire on a type 3 Holder: the lock is released before its channel is closed. If
     * release throws, the close is skipped and only the error is logged.
     */
    public final void release() {
        try {
            ((FileLock) this.second).release();
            ((FileChannel) this.first).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Both branches return first as a LinearLayout, so the result does not depend on type.
     */
    public final LinearLayout getRoot() {
        switch (this.type) {
            case 11:
                return (LinearLayout) this.first;
            default:
                return (LinearLayout) this.first;
        }
    }

    /**
     * Normalizes type 7 partner settings and builds the Partner, writing the corrected values back
     * into the slots. An empty or null name becomes the default name. A missing adjustment becomes
     * 100, values above 200 are capped at 200, and negative values reset to 100. For example, 250
     * becomes 200, -5 becomes 100, and 150 is kept.
     */
    public final Partner toPartner() {
        if (TextUtils.isEmpty((String) this.first)) {
            this.first = "SMAATO";
        }
        Double d = (Double) this.second;
        if (d == null) {
            this.second = Double.valueOf(100.0d);
        } else if (d.doubleValue() > 200.0d) {
            this.second = Double.valueOf(200.0d);
        } else if (((Double) this.second).doubleValue() < 0.0d) {
            this.second = Double.valueOf(100.0d);
        }
        return new Partner((String) this.first, (Double) this.second, null);
    }

    /**
     * Type 15 handles clicks in an artist page's channel adapter, branching on the clicked content
     * kind's ordinal. Other types treat the click as a search suggestion. Position -1 or an
     * adapter without items is ignored.
     */
    @Override
    public final void onItemClick(int i) {
        switch (this.type) {
            case 15: {
                BaseListAdapter adapter = (MusicChannelResultAdapter) this.first;
                if (adapter.items != null && i != -1) {
                    ArtistFragment artistFragment = (ArtistFragment) ((TaskCallback) this.second).target;
                    Content content = (Content) adapter.getItem(i);
                    int defaultPosition = ArtistFragment.DEFAULT_POSITION;
                    switch (content.kind.ordinal()) {
                        case 1:
                            BaseListAdapter artistAdapter = artistFragment.content;
                            if (artistAdapter != null && artistAdapter.items != null) {
                                // plays the song list of the first song section
                                for (Object item : artistAdapter.items) {
                                    Movie movie3 = (Movie) item;
                                    if (movie3.kind == ItemType.SONG) {
                                        PlaybackManager.getInstance().setQueue(i, movie3.items);
                                        MusicLibraryManager.getInstance().recordFailure((Content) movie3.items.get(i), 3);
                                        AnalyticsUtils.logEventWithTwoParams(((Content) movie3.items.get(i)).id, artistFragment.sourceId);
                                        ((UserActivity) artistFragment.getActivity()).showHomeFragment();
                                        AdManager.getInstance().addListener(StringDecoder.decode(new byte[]{}, new byte[]{}), new LoaderEntry());
                                        // This break leaves the search loop; the analytics bundle
                                        // below is logged whether or not a song section was found.
                                        break;
                                    }
                                }
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AnalyticsUtils.logEventEverywhere(bundle, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            break;
                        case 3:
                            // Inserts the clicked content after the current item instead of
                            // replacing the queue.
                            PlaybackManager.getInstance().insertNext(content);
                            MusicLibraryManager.getInstance().recordFailure(content, 3);
                            AnalyticsUtils.logEventWithTwoParams(content.id, artistFragment.sourceId);
                            ((UserActivity) artistFragment.getActivity()).showHomeFragment();
                            AdManager.getInstance().addListener(StringDecoder.decode(new byte[]{}, new byte[]{}), new LoaderEntry());
                            Bundle bundle2 = new Bundle();
                            bundle2.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AnalyticsUtils.logEventEverywhere(bundle2, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            break;
                        case 5:
                            // Packs the content id, title and artist into a ParcelData with a
                            // width of 4 for the category screen.
                            ParcelData parcelData = new ParcelData();
                            parcelData.mimeType = content.id;
                            parcelData.width = 4;
                            parcelData.sourceName = content.title;
                            parcelData.mediaUrl = content.artist;
                            ((UserActivity) artistFragment.getActivity()).showCategoryFragment(parcelData, artistFragment.sourceId);
                            AdManager.getInstance().addListener(StringDecoder.decode(new byte[]{}, new byte[]{}), new LoaderEntry());
                            Bundle bundle3 = new Bundle();
                            bundle3.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AnalyticsUtils.logEventEverywhere(bundle3, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            break;
                        // Opens song detail without registering the ad listener that the other
                        // branches add.
                        case 6:
                            ((UserActivity) artistFragment.getActivity()).showSongDetail(content, artistFragment.sourceId);
                            Bundle bundle4 = new Bundle();
                            bundle4.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AnalyticsUtils.logEventEverywhere(bundle4, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            break;
                        case 9:
                            ((UserActivity) artistFragment.getActivity()).showDetailFragment((ContentDetail) content, artistFragment.sourceId);
                            AdManager.getInstance().addListener(StringDecoder.decode(new byte[]{}, new byte[]{}), new LoaderEntry());
                            Bundle bundle5 = new Bundle();
                            bundle5.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AnalyticsUtils.logEventEverywhere(bundle5, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            break;
                        default:
                            break;
                    }
                }
                return;
            }
            default: {
                ((SearchFragment) this.second).musicAdapter = null;
                MusicLibraryManager.getInstance().cacheSongMetadata(new KeyValueRecord(System.currentTimeMillis(), (String) ((SearchResultAdapter3) this.first).getItem(i)));
                SearchFragment.performSearch((SearchFragment) this.second, (String) ((SearchResultAdapter3) this.first).getItem(i));
                return;
            }
        }
    }
}
