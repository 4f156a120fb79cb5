package com.facebook.ads;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;
import com.grack.nanojson.JsonParser;
import com.grack.nanojson.JsonParserException;
import com.grack.nanojson.JsonWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import androidx.fragment.app.MultiKindHolder;

import app.adapter.ChannelAudioAdapter;
import app.ads3.WaterfallAdManager;
import app.callback.AdCallback;
import app.core.Logger2;
import app.model.Summary;
import app.request.AdLoadListener;
import app.text.StringDecoder;
import huam.hero.offline.roplix.Xixi1App;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import remote.ConfigClient;

/**
 * Holder with a kind switch, like the other merged holders:
 * <ul>
 * <li>remoteConfig(): the remote config, ภ = the ConfigClient, with the getters of the values the app reads;</li>
 * <li>adConfig(): the ad config, ภ = the ad waterfall JSON, with the ad cap and cooldowns;</li>
 * <li>kind 27: a one-view binding, ภ = its root;</li>
 * <li>kind 29: the load callback of a ChannelAudioAdapter (ภ);</li>
 * <li>built with no kind: the download manager, ภ = its request queue (MultiKindHolder whose ภ is the set of
 * requests); add(request) starts a download.</li>
 * </ul>
 */
public final class ConfigHolder implements AdCallback, com.google.android.gms.ads.OnUserEarnedRewardListener {
    public static final int KIND_CONFIG = -1;
    public static final int KIND_AD_CONFIG = -2;
    public static final int KIND_DOWNLOADS = -3;

    // Keys of the values that the getters below read, and their defaults.
    public static final String KEY_VERIFY_LAUNCHES = "KEY_VERIFY_LAUNCHES";
    public static final String KEY_ADS_PAUSED = "KEY_ADS_PAUSED";
    public static final String KEY_REVENUE_MILESTONE = "KEY_REVENUE_MILESTONE";
    public static final String KEY_ADJUST_EVENTS = "KEY_ADJUST_EVENTS";
    public static final String KEY_BLOCKED_SONGS = "KEY_BLOCKED_SONGS";
    public static final String KEY_AD_CONFIG = "KEY_AD_CONFIG";
    public static final String KEY_AD_CAP = "KEY_AD_CAP";
    public static final String KEY_ACTION_COOLDOWN = "KEY_ACTION_COOLDOWN";
    public static final String KEY_NATIVE_COOLDOWN = "KEY_NATIVE_COOLDOWN";
    public static final String KEY_REWARD_COOLDOWN = "KEY_REWARD_COOLDOWN";
    // The splash reads its delay (ms) under a key that is hidden like the caller's.
    public static final String KEY_SPLASH_DELAY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static Map<String, String> defaults() {
        Map<String, String> d = new HashMap<>();
        d.put(KEY_SPLASH_DELAY, "3000");
        d.put(KEY_VERIFY_LAUNCHES, "3");
        d.put(KEY_ADS_PAUSED, "false");
        d.put(KEY_REVENUE_MILESTONE, "0.01");
        d.put(KEY_ADJUST_EVENTS, "[]");
        d.put(KEY_BLOCKED_SONGS, "");
        d.put(KEY_AD_CONFIG, defaultAdConfig());
        d.put(KEY_AD_CAP, "100");
        d.put(KEY_ACTION_COOLDOWN, "30");
        d.put(KEY_NATIVE_COOLDOWN, "30");
        d.put(KEY_REWARD_COOLDOWN, "30");
        return d;
    }

    /**
     * The ad config that ships with the app: for each slot of AdManager a waterfall of AdMob, then MAX, then TopOn,
     * each unit in the slot's format (the TopOn unit of the app-open slot is a splash ad).
     */
    static String defaultAdConfig() {
        String[][] slots = {
                {WaterfallAdManager.SLOT_INTERSTITIAL, WaterfallAdManager.FORMAT_INTERSTITIAL, WaterfallAdManager.FORMAT_INTERSTITIAL},
                {WaterfallAdManager.SLOT_APP_OPEN, WaterfallAdManager.FORMAT_APP_OPEN, WaterfallAdManager.FORMAT_SPLASH},
                {WaterfallAdManager.SLOT_ACTION, WaterfallAdManager.FORMAT_INTERSTITIAL, WaterfallAdManager.FORMAT_INTERSTITIAL},
                {WaterfallAdManager.SLOT_BANNER, WaterfallAdManager.FORMAT_BANNER, WaterfallAdManager.FORMAT_BANNER},
                {WaterfallAdManager.SLOT_NATIVE, WaterfallAdManager.FORMAT_NATIVE, WaterfallAdManager.FORMAT_NATIVE}};
        String[] networks = {WaterfallAdManager.GOOGLE_TYPE, WaterfallAdManager.MAX_TYPE, WaterfallAdManager.TOPON_TYPE};
        JsonObject adConfig = new JsonObject();
        for (String[] slot : slots) {
            JsonArray units = new JsonArray();
            for (int i = 0; i < networks.length; i++) {
                JsonObject unit = new JsonObject();
                unit.put(WaterfallAdManager.UNIT_NETWORK, networks[i]);
                unit.put(WaterfallAdManager.UNIT_INDEX, i);
                unit.put(WaterfallAdManager.UNIT_FORMAT, i < 2 ? slot[1] : slot[2]);
                unit.put(WaterfallAdManager.UNIT_ID, slot[0] + "-" + i);
                units.add(unit);
            }
            adConfig.put(slot[0], units);
        }
        return JsonWriter.string(adConfig);
    }

    private static ConfigHolder config;
    private static ConfigHolder adConfig;

    public Object ภ;
    public final int kind;

    public ConfigHolder(Object first, int kind) {
        this.ภ = first;
        this.kind = kind;
    }

    /** The download manager. */
    public ConfigHolder(Object unused) {
        this.kind = KIND_DOWNLOADS;
        this.ภ = new MultiKindHolder(Collections.synchronizedSet(new HashSet<AdLoadListener>()));
    }

    public static synchronized ConfigHolder remoteConfig() {
        if (config == null) {
            config = new ConfigHolder(new ConfigClient(Xixi1App.getContext(), defaults()), KIND_CONFIG);
        }
        return config;
    }

    public static synchronized ConfigHolder adConfig() {
        if (adConfig == null) {
            adConfig = new ConfigHolder(null, KIND_AD_CONFIG);
            adConfig.readAdConfig();
        }
        return adConfig;
    }

    private static ConfigClient client() {
        return (ConfigClient) remoteConfig().ภ;
    }

    // ---- remote config (remoteConfig()) ----

    /** Launches after which the splash skips the verify screen. */
    public long verifyLaunches() {
        return client().getLong(KEY_VERIFY_LAUNCHES);
    }

    /** Ads paused: the splash waits a fixed 3 s and ad loads stop. */
    public boolean adsPaused() {
        return client().getBoolean(KEY_ADS_PAUSED);
    }

    /** The ad revenue (in the currency unit) at which a revenue milestone is logged. */
    public float revenueMilestone() {
        return (float) client().getDouble(KEY_REVENUE_MILESTONE);
    }

    /** The names of the events that are tracked in Adjust: a JSON array of names. */
    public List<String> adjustEvents() {
        List<String> names = new ArrayList<>();
        try {
            for (Object name : JsonParser.array().from(client().getString(KEY_ADJUST_EVENTS))) {
                names.add(String.valueOf(name));
            }
        } catch (JsonParserException e) {
            Logger2.errorWithThrowable(Logger2.errorTag, e);
        }
        return names;
    }

    /** Ids of songs that may not be played. */
    public Set<String> blockedSongs() {
        return new HashSet<>(split(client().getString(KEY_BLOCKED_SONGS)));
    }

    /** Called once a fetched config is active: re-reads what is derived from it. */
    public void onConfigActivated() {
        adConfig().readAdConfig();
    }

    private static List<String> split(String list) {
        List<String> out = new ArrayList<>();
        for (String item : list.split(",")) {
            if (!item.trim().isEmpty()) {
                out.add(item.trim());
            }
        }
        return out;
    }

    // ---- ad config (adConfig()) ----

    void readAdConfig() {
        try {
            ภ = JsonParser.object().from(client().getString(KEY_AD_CONFIG));
        } catch (JsonParserException e) {
            Logger2.errorWithThrowable(Logger2.errorTag, e);
            ภ = new JsonObject();
        }
    }

    /** The number of shown ads after which no more ads load. */
    public long adCap() {
        return client().getLong(KEY_AD_CAP);
    }

    /** Seconds between two ads after user actions. */
    public long actionCooldown() {
        return client().getLong(KEY_ACTION_COOLDOWN);
    }

    /** Seconds after a native ad before another full-screen ad. */
    public long nativeCooldown() {
        return client().getLong(KEY_NATIVE_COOLDOWN);
    }

    /** Seconds after a rewarded or app-open ad before another one. */
    public long rewardCooldown() {
        return client().getLong(KEY_REWARD_COOLDOWN);
    }

    // ---- kind 29: channel load callback ----

    @Override
    public void onSuccess(Object result) {
        ChannelAudioAdapter adapter = (ChannelAudioAdapter) ภ;
        stopLoading(adapter);
        if (result instanceof Summary) {
            Summary page = (Summary) result;
            if (page.entries != null && !page.entries.isEmpty()) {
                adapter.addItems(page.entries);
            }
            adapter.setQuery(page.code == null ? "" : page.code);
            adapter.hasMore = !adapter.getQuery().isEmpty();
        }
    }

    @Override
    public void onError(Throwable error) {
        stopLoading((ChannelAudioAdapter) ภ);
    }

    private static void stopLoading(ChannelAudioAdapter adapter) {
        adapter.setLoading(false);
        ObjectAnimator animator = adapter.getLoadingAnimator();
        if (animator != null) {
            animator.end();
        }
        if (adapter.getLoadingView() != null) {
            adapter.getLoadingView().setVisibility(View.GONE);
        }
    }

    // ---- download manager ----

    /** Failure codes handed to the request's listener. */
    public static final int ERROR_FILE = 1001;
    public static final int ERROR_HTTP_CODE = 1002;
    public static final int ERROR_HTTP_DATA = 1004;
    public static final int ERROR_MALFORMED_URI = 1007;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExecutorService downloads;
    private OkHttpClient http;
    private int lastRequestId;
    private boolean released;

    /** Throws if the manager was released. */
    public void checkNotReleased(String message) {
        if (released) {
            throw new IllegalStateException(message);
        }
    }

    public void release() {
        released = true;
        if (downloads != null) {
            downloads.shutdownNow();
        }
    }

    @SuppressWarnings("unchecked")
    private Set<AdLoadListener> requests() {
        return (Set<AdLoadListener>) ((MultiKindHolder) ภ).ภ;
    }

    /** Queues a download and answers its id. */
    public synchronized int add(AdLoadListener request) {
        checkNotReleased("add() called on a released download manager");
        if (downloads == null) {
            downloads = Executors.newSingleThreadExecutor();
            http = new OkHttpClient();
        }
        request.requestId = ++lastRequestId;
        request.isQueued = true;
        requests().add(request);
        downloads.execute(() -> download(request));
        return request.requestId;
    }

    private void download(AdLoadListener request) {
        int attempts = 0;
        while (true) {
            if (request.cancelled) {
                requests().remove(request);
                return;
            }
            try {
                fetch(request);
                requests().remove(request);
                if (!request.cancelled) {
                    mainHandler.post(() -> request.listener.onCompleted(request));
                }
                return;
            } catch (FileError e) {
                fail(request, ERROR_FILE, String.valueOf(e.getMessage()));
                return;
            } catch (HttpCodeError e) {
                fail(request, ERROR_HTTP_CODE, String.valueOf(e.getMessage()));
                return;
            } catch (IllegalArgumentException e) {
                fail(request, ERROR_MALFORMED_URI, String.valueOf(e.getMessage()));
                return;
            } catch (IOException e) {
                if (++attempts > request.retryPolicy.maxRetries) {
                    fail(request, ERROR_HTTP_DATA, String.valueOf(e.getMessage()));
                    return;
                }
            }
        }
    }

    private void fail(AdLoadListener request, int code, String message) {
        requests().remove(request);
        if (!request.cancelled) {
            mainHandler.post(() -> request.listener.onFailed(request, code, message));
        }
    }

    private void fetch(AdLoadListener request) throws IOException {
        OkHttpClient client = http.newBuilder()
                .callTimeout(request.retryPolicy.timeoutMs, TimeUnit.MILLISECONDS).build();
        Request get = new Request.Builder().url(request.uri.toString()).build();
        try (Response response = client.newCall(get).execute()) {
            if (!response.isSuccessful()) {
                throw new HttpCodeError("HTTP " + response.code());
            }
            ResponseBody body = response.body();
            long total = body.contentLength();
            File file = new File(request.destinationUri.getPath());
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new FileError("cannot create " + dir);
            }
            long done = 0;
            int lastProgress = -1;
            OutputStream out;
            try {
                out = new FileOutputStream(file);
            } catch (IOException e) {
                throw new FileError(e.getMessage());
            }
            try (InputStream in = body.byteStream(); OutputStream o = out) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (request.cancelled) {
                        return;
                    }
                    try {
                        o.write(buffer, 0, n);
                    } catch (IOException e) {
                        throw new FileError(e.getMessage());
                    }
                    done += n;
                    int progress = total > 0 ? (int) (done * 100 / total) : -1;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        final long offset = done;
                        final long length = total;
                        final int percent = progress;
                        mainHandler.post(() -> request.listener.onProgress(request, offset, length, percent));
                    }
                }
            } catch (IOException e) {
                file.delete();
                throw e;
            }
            request.totalSize = done;
        }
    }

    private static final class FileError extends IOException {
        FileError(String message) {
            super(message);
        }
    }

    private static final class HttpCodeError extends IOException {
        HttpCodeError(String message) {
            super(message);
        }
    }

    /** Kind 23: the reward listener of a SCAR rewarded ad (ภ = the ad's holder of callbacks); tells the holder's handler. */
    @Override
    public void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem reward) {
        if (kind == 23) {
            ((ads.scar.ScarRewardedHolder) ภ).handler.onUserEarnedReward();
        }
    }
}
