/*
 * Coordinates the app's ad slots through one shared instance, with a WaterfallAdManager per slot
 * whose loaded, loading and expiry flags decide whether to show or reload. The show paths
 * (showInterstitial, showRewardedAd, requestInterstitial) first test a cap, network access and
 * several time cooldowns. They then either show a ready ad with an ActionTask continuation or drop
 * the stale loader, start a new load and log an analytics event for recognised placements. The
 * last*Time fields are timestamps shared by those cooldown checks, and onAdShown and adjust set
 * two of them. The constructor posts initTask to the main looper, so that task runs after
 * construction returns.
 */
package app.ads3;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.UiThreadTask;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.facebook.ads.ConfigHolder;
import com.uband.mp3.and.R;

import app.ads.AdViewBinder;
import app.listener.AdListener2;
import app.core.AppPrefs;
import app.core.Logger2;
import app.drawable.FontCallback;
import app.media.util.MediaUtilsKt;
import app.music.util.AnalyticsUtils;
import app.musicmenu.PlaybackManager;
import app.text.StringDecoder;
import huam.hero.offline.roplix.Xixi1App;

import java.util.ArrayList;

/**
 * Each load method assigns a new WaterfallAdManager to its slot field and drops the previous
 * reference, so callers should read the slot fields through this instance rather than keep a
 * loader of their own.
 */
public final class AdManager
{
    public static AdManager instance;
    /**
     * Null until loadInterstitial succeeds past its guards, and set back to null before every
     * re-load, so each read first checks for null.
     */
    public WaterfallAdManager interstitialLoader;
    /**
     * Built by loadRewardedAd with SLOT_APP_OPEN and a TaggedAdListener of kind 1, and shown from
     * requestInterstitial.
     */
    public WaterfallAdManager rewardLoader;
    /**
     * Built by loadNativeAd with SLOT_ACTION and a TaggedAdListener of kind 0, and shown from
     * showRewardedAd.
     */
    public WaterfallAdManager nativeLoader;
    /**
     * Replaced on every loadBanner call, with no cap or cooldown check.
     */
    public WaterfallAdManager bannerLoader;
    public AdListener2 adListener;
    /**
     * Built by the one-argument loadAppOpenAd with SLOT_NATIVE.
     */
    public WaterfallAdManager appOpenLoader;
    public final Handler mainHandler;
    /**
     * Starts at 0, so the elapsed time in the first cooldown check equals the current epoch millis
     * and the check passes for any realistic cooldown. showRewardedAd holds it to actionCooldown
     * and requestInterstitial holds it to rewardCooldown.
     */
    public long lastLoadTime = 0L;
    /**
     * Set by adjust, and held to rewardCooldown in showRewardedAd and to actionCooldown in
     * requestInterstitial.
     */
    public long lastRewardTime = 0L;
    /**
     * Set by onAdShown, and held to nativeCooldown in showRewardedAd and to rewardCooldown in
     * requestInterstitial.
     */
    public long lastNativeTime = 0L;
    /**
     * Held to nativeCooldown in showRewardedAd and to rewardCooldown in requestInterstitial.
     */
    public long lastBannerTime = 0L;
    /**
     * Read only by requestInterstitial, which returns without calling its callback while this is
     * true.
     */
    public boolean loadingDisabled = false;

    /**
     * Field initializers run before the constructor body, so this task already exists when the
     * constructor posts it.
     */
    public final UiThreadTask initTask = new UiThreadTask(this, 27);

    public AdManager()
    {
        new ArrayList<>();
        new ArrayList<>();

        // Bound to the main looper, so anything posted here runs on the UI thread, whatever thread
        // built the manager.
        mainHandler = new Handler(Looper.getMainLooper());
        // A zero delay still queues the task instead of running it inline. When getInstance builds
        // the manager on the main thread, the static instance field is already assigned by the
        // time the task runs.
        mainHandler.postDelayed(initTask, 0L);
    }

    /**
     * Binds the small native layout's title, body, icon, options and action ids. No media
     * container is mapped, unlike the big variant. Each call builds a new view on the application
     * context.
     */
    public static MaxNativeAdView createNativeAdView()
    {
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.ad_max_library_native)
                .setTitleTextViewId(R.id.ad_title)
                .setBodyTextViewId(R.id.ad_desc)
                .setIconImageViewId(R.id.ad_icon)
                .setOptionsContentViewGroupId(R.id.ad_options_view)
                .setCallToActionButtonId(R.id.ad_action)
                .build();
        return new MaxNativeAdView(binder, Xixi1App.getContext());
    }

    /**
     * Same bindings as createNativeAdView plus media_view_container, so this layout can host the
     * ad's media content.
     */
    public static MaxNativeAdView createBigNativeAdView()
    {
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.ad_max_library_big_native)
                .setTitleTextViewId(R.id.ad_title)
                .setBodyTextViewId(R.id.ad_desc)
                .setIconImageViewId(R.id.ad_icon)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setOptionsContentViewGroupId(R.id.ad_options_view)
                .setCallToActionButtonId(R.id.ad_action)
                .build();
        return new MaxNativeAdView(binder, Xixi1App.getContext());
    }

    // Maps an ad type key to its numeric code, "-1" when unknown
    public static String mapAdTypeCode(String adType)
    {
        String code;

        // Keys are tested in order and the first match wins, so a repeated key would keep the
        // earlier code. The call is adType.equals(...), so a null adType throws
        // NullPointerException instead of reaching the -1 default.
        if (adType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            code = String.valueOf(9);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            code = String.valueOf(7);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            code = String.valueOf(8);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            code = String.valueOf(6);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            code = String.valueOf(0);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            code = String.valueOf(4);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            code = String.valueOf(2);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            code = String.valueOf(10);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            code = String.valueOf(3);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            code = String.valueOf(11);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            code = String.valueOf(1);
        } else {
            // The fallback is returned as the string "-1", not as a number, so callers compare it
            // as text.
            code = String.valueOf(-1);
        }
        return code;

    }

    /**
     * Builds the manager on the first call, which also posts initTask. Later calls return that
     * same object unless the public field is reassigned.
     */
    public static AdManager getInstance()
    {
        if(instance == null)
            instance = new AdManager();

        return instance;
    }

    /**
     * Checks the loader in this order: expired leads to drop and reload, loaded leads to show,
     * loading leads to return, and anything else leads to drop and reload. cb reaches only the
     * ActionTask on the show branch. On each reload branch and the loading branch it is never
     * called, so callers must not wait on it there.
     */
    public final void showInterstitial(final String placement, final FontCallback cb)
    {
        final WaterfallAdManager loader = interstitialLoader;
        if (loader != null) {
            // Expiry is tested before loaded, so a loaded but stale ad goes to the reload branch
            // instead of being shown.
            if (loader.isLoadedExpired()) {
                Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The field must be cleared first: loadInterstitial returns early while the old
                // loader reports loaded or loading, and an expired ad can still report loaded.
                interstitialLoader = null;
                loadInterstitial(placement);
                // An event is logged only when placement matches one of the listed keys. Any other
                // placement reloads silently.
                if (placement.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (placement.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (placement.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (placement.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (placement.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (placement.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (placement.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (loader.loaded) {
                // Playback state is read before the ad takes the screen, and handed to the
                // continuation along with placement and cb.
                final boolean wasPlaying = PlaybackManager.getInstance().isPlaying;
                interstitialLoader.show2(placement, new ActionTask(this, placement, cb, wasPlaying, 0));
                return;
            }
            // A load is already in flight: nothing is restarted and cb is not called, so a second
            // show request during loading is dropped.
            if (loader.loading) {
                return;
            }
            // The loader exists but is neither loaded nor loading, so it is replaced with a fresh
            // one.
            interstitialLoader = null;
            loadInterstitial(placement);
            if (placement.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (placement.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (placement.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (placement.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (placement.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (placement.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (placement.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // No loader yet, so this is the first load for this slot.
            interstitialLoader = null;
            loadInterstitial(placement);
            if (placement.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (placement.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (placement.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (placement.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (placement.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (placement.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (placement.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Replaces any previous banner loader each call and passes the caller's binder straight
     * through as the listener.
     */
    public final void loadBanner(final AdViewBinder callback)
    {
        bannerLoader = new WaterfallAdManager(StringDecoder.decode(new byte[]{}, new byte[]{}), WaterfallAdManager.SLOT_BANNER, callback);
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        bannerLoader.reloadAds();
    }

    public final void loadInterstitial(final String placement)
    {
        // Stops all interstitial loading once AppPrefs.getVersion() reaches adCap. For example,
        // adCap 5 with a stored value of 5 returns here, while 4 continues.
        if (AppPrefs.getVersion() >= ConfigHolder.adConfig().adCap())
        {
            Logger2.debug(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + AppPrefs.getVersion());
            return;
        }

        // Stops a second load from replacing one that is in flight or ready. showInterstitial
        // clears the field before calling so that it can force a reload.
        if (interstitialLoader != null && (interstitialLoader.loaded || interstitialLoader.loading))
        {
            Logger2.debug(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + interstitialLoader.loaded);
            Logger2.debug(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + interstitialLoader.loading);
            return;
        }

        // Receives the placement, the interstitial slot constant and an AdViewBinder of kind 2 as
        // its listener.
        interstitialLoader = new WaterfallAdManager(placement, WaterfallAdManager.SLOT_INTERSTITIAL, new AdViewBinder(this, 2));
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        interstitialLoader.reloadAds();
    }

    /**
     * Unlike loadInterstitial, there is no loaded or loading guard, so each call replaces
     * rewardLoader even mid-load. requestInterstitial checks loading itself before calling.
     */
    public final void loadRewardedAd(final String placement)
    {
        if (AppPrefs.getVersion() >= ConfigHolder.adConfig().adCap())
        {
            Logger2.debug(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + AppPrefs.getVersion());
            return;
        }

        rewardLoader = new WaterfallAdManager(placement, WaterfallAdManager.SLOT_APP_OPEN, new TaggedAdListener(this, placement, 1));
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        rewardLoader.reloadAds();
    }

    /**
     * Every guard exit below calls onComplete with a new Object so the caller can continue. A
     * ready interstitial is routed through showInterstitial, which may not call onComplete if that
     * ad turns out to be expired.
     */
    public final void showRewardedAd(final String placement, final FontCallback onComplete)
    {
        if (AppPrefs.getVersion() >= ConfigHolder.adConfig().adCap())
        {
            Logger2.debug(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ConfigHolder.adConfig().adCap());
            onComplete.onValue(new Object());
            return;
        }

        if (!MediaUtilsKt.isNetworkAvailable(Xixi1App.getContext()))
        {
            Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            onComplete.onValue(new Object());
            return;
        }

        // Cooldowns are in seconds and are scaled to millis here. For example, actionCooldown 30
        // gives 30000, and if lastLoadTime was 10000 ms ago, 10000 < 30000, so the request is
        // skipped.
        if (System.currentTimeMillis() - lastLoadTime < ConfigHolder.adConfig().actionCooldown() * 1000)
        {
            Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ConfigHolder.adConfig().actionCooldown() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onComplete.onValue(new Object());
            return;
        }

        if (System.currentTimeMillis() - lastNativeTime < ConfigHolder.adConfig().nativeCooldown() * 1000)
        {
            Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ConfigHolder.adConfig().nativeCooldown() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onComplete.onValue(new Object());
            return;
        }

        // The banner timestamp is held to the same nativeCooldown window as lastNativeTime.
        if (System.currentTimeMillis() - lastBannerTime < ConfigHolder.adConfig().nativeCooldown() * 1000)
        {
            Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ConfigHolder.adConfig().nativeCooldown() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onComplete.onValue(new Object());
            return;
        }

        if (System.currentTimeMillis() - lastRewardTime < ConfigHolder.adConfig().rewardCooldown() * 1000)
        {
            Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ConfigHolder.adConfig().rewardCooldown() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onComplete.onValue(new Object());
            return;
        }

        // A ready interstitial takes priority over the native slot once every cooldown above has
        // passed.
        if (interstitialLoader != null && interstitialLoader.loaded)
        {
            Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            showInterstitial(placement, onComplete);
            return;
        }

        if(nativeLoader != null)
        {
            // An expired native ad is never shown: the caller is released first, then the slot is
            // cleared and reloaded.
            if (nativeLoader.isLoadedExpired())
            {
                Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                onComplete.onValue(new Object());
                nativeLoader = null;
                loadNativeAd(placement);

                if (placement.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))
                {
                    AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                else if (placement.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))
                {
                    AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            else if (nativeLoader.loaded)
            {
                final boolean wasPlaying = PlaybackManager.getInstance().isPlaying;
                // The native slot is shown under a fixed decoded placement, not the caller's,
                // while the caller's placement goes to the ActionTask. This four-argument
                // ActionTask form takes wasPlaying before the callback.
                nativeLoader.show2(StringDecoder.decode(new byte[]{}, new byte[]{}), new ActionTask(this, wasPlaying, onComplete, placement));
            }
            else
            {
                // Not loaded yet: the caller is released at once, and a new load starts only if
                // none is already in flight.
                onComplete.onValue(new Object());

                if(!nativeLoader.loading)
                {
                    loadNativeAd(placement);

                    if (placement.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    {
                        AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    else if (placement.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    {
                        AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }
        else
        {
            // No native loader exists, so the caller is released and the first load starts.
            onComplete.onValue(new Object());
            loadNativeAd(placement);

            if (placement.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))
            {
                AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            else if (placement.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))
            {
                AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * No loaded or loading guard: each call replaces nativeLoader. The cap check is the only thing
     * that can stop it.
     */
    public final void loadNativeAd(final String placement)
    {
        if (AppPrefs.getVersion() >= ConfigHolder.adConfig().adCap())
        {
            Logger2.debug(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ConfigHolder.adConfig().adCap());
            return;
        }

        nativeLoader = new WaterfallAdManager(placement, WaterfallAdManager.SLOT_ACTION, new TaggedAdListener(this, placement, 0));
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        nativeLoader.reloadAds();
    }

    /**
     * Unlike showRewardedAd, every guard exit returns without calling binder. It is reached only
     * through showInterstitial or the reward ActionTask.
     */
    public final void requestInterstitial(final String placement, final FontCallback binder)
    {
        if (AppPrefs.getVersion() >= ConfigHolder.adConfig().adCap())
        {
            Logger2.debug(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ConfigHolder.adConfig().adCap());
            return;
        }

        // Skip loading if ads are disabled
        if (loadingDisabled)
        {
            Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Skip loading if no internet connection
        if (!MediaUtilsKt.isNetworkAvailable(Xixi1App.getContext()))
        {
            Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Skip loading if cooldown not passed
        if (System.currentTimeMillis() - lastRewardTime < ConfigHolder.adConfig().actionCooldown() * 1000) {
            Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ConfigHolder.adConfig().actionCooldown() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // rewardCooldown is applied to three separate timestamps in turn: the load, banner and
        // native ones.
        if (System.currentTimeMillis() - lastLoadTime < ConfigHolder.adConfig().rewardCooldown() * 1000)
        {
            Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ConfigHolder.adConfig().rewardCooldown() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (System.currentTimeMillis() - lastBannerTime < ConfigHolder.adConfig().rewardCooldown() * 1000)
        {
            Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ConfigHolder.adConfig().rewardCooldown() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (System.currentTimeMillis() - lastNativeTime < ConfigHolder.adConfig().rewardCooldown() * 1000)
        {
            Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ConfigHolder.adConfig().rewardCooldown() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // A ready interstitial is preferred over the reward slot, and showInterstitial takes over
        // binder from here.
        if (interstitialLoader != null && interstitialLoader.loaded)
        {
            Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            showInterstitial(placement, binder);
            return;
        }

        if(rewardLoader != null)
        {
            if (rewardLoader.isLoadedExpired())
            {
                Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Clearing the field means that if loadRewardedAd stops at the cap check, the
                // field stays null and the next call takes the null branch.
                rewardLoader = null;
                loadRewardedAd(placement);

                if (placement.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))
                {
                    AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                else if (placement.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))
                {
                    AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
            else if (rewardLoader.loaded)
            {
                final boolean wasPlaying = PlaybackManager.getInstance().isPlaying;
                // ActionTask kind 2 carries the caller's placement, binder and playback state into
                // the reward flow.
                rewardLoader.show2(placement, new ActionTask(this, placement, binder, wasPlaying, 2));
            }
            else
            {
                // While a reward load is in flight, nothing is restarted and binder is not called.
                if (!rewardLoader.loading)
                {
                    loadRewardedAd(placement);

                    if (placement.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    {
                        AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    else if (placement.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    {
                        AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }
        else
        {
            // No reward loader exists, so the first load starts, and binder is not called.
            loadRewardedAd(placement);

            if (placement.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))
            {
                AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            else if (placement.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))
            {
                AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public final void loadAppOpenAd(final FontCallback callback)
    {
        // No cap check, and each call replaces appOpenLoader. The caller's callback goes into a
        // TaggedAdListener of kind 2.
        appOpenLoader = new WaterfallAdManager( StringDecoder.decode(new byte[]{}, new byte[]{}), WaterfallAdManager.SLOT_NATIVE, new TaggedAdListener(this, callback, 2));
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        appOpenLoader.reloadAds();
    }

    // The placements above under the names that their callers use.
    public final void load(final String placement)
    {
        loadInterstitial(placement);
    }

    public final void preload(final String placement)
    {
        loadRewardedAd(placement);
    }

    public final void showAd(final String placement, final FontCallback callback)
    {
        showRewardedAd(placement, callback);
    }

    public final void loadAd(final String placement, final FontCallback callback)
    {
        showRewardedAd(placement, callback);
    }

    public final void addListener(final String placement, final FontCallback callback)
    {
        showRewardedAd(placement, callback);
    }

    /**
     * The two-argument overload goes to showRewardedAd, unlike the one-argument loadAppOpenAd,
     * which builds appOpenLoader.
     */
    public final void loadAppOpenAd(final String placement, final FontCallback callback)
    {
        showRewardedAd(placement, callback);
    }

    public final void requestAd(final String placement, final FontCallback callback)
    {
        requestInterstitial(placement, callback);
    }

    public final void loadWithCallback(final String placement, final FontCallback callback)
    {
        requestInterstitial(placement, callback);
    }

    /**
     * Routes to the one-argument loadAppOpenAd, which starts a load. The adListener field is not
     * touched.
     */
    public final void registerAdListener(final FontCallback callback)
    {
        loadAppOpenAd(callback);
    }

    // A native ad of the placement was shown: the next full-screen ad waits out the native cooldown.
    public final void onAdShown(final String placement)
    {
        // The placement argument is unused: one timestamp covers all placements.
        lastNativeTime = System.currentTimeMillis();
    }

    // A rewarded ad of the placement was shown: the next one waits out the reward cooldown.
    public final void adjust(final String placement)
    {
        // The placement argument is unused: one reward timestamp covers all placements.
        lastRewardTime = System.currentTimeMillis();
    }
}
