/*
 * Runs an ad waterfall for one ad slot: it builds a list of ad units for that slot from the ad
 * config, sorts it, and requests the units one at a time across the AppLovin MAX, Google and TopOn
 * loaders until one fills. Each request passes the manager itself as the callback, so load
 * results, steps to the next unit, paid impressions and dismissals all come back through its
 * FontCallback overrides. Those overrides update the manager's state and then forward the event to
 * the current listener. reloadAds starts a pass, onResult stores the filled ad, and show2 later
 * shows it according to its runtime type. Paid impressions go to logEvent, which adds to stored
 * revenue totals and reports to analytics, Facebook app events and Adjust.
 */
package app.ads3

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup

import app.core.AppPrefs
import app.core.Logger2
import app.drawable.FontCallback
import app.music.util.AnalyticsUtils
import app.store.PersistentKeyCache

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustEvent
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.splashad.api.ATSplashAd
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.mediation.ads.MaxRewardedInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.uband.mp3.and.R

import huam.hero.offline.roplix.Xixi1App
import huam.hero.offline.roplix.ad.ToponSplashAdShowActivity

import androidx.fragment.app.MultiKindHolder

import java.math.BigDecimal
import java.util.ArrayList
import java.util.Currency
import java.util.Locale

import app.download.DownloadHelper

import comparators.AdUnitComparator
import app.text.StringDecoder
import com.grack.nanojson.JsonObject
import splash.SplashCallbackHolder

/**
 * placement is the name reported with revenue, and show2 replaces it on each show. adFormat is the
 * slot name: it is the key of the unit list in the ad config, and it also picks banner sizes,
 * native layouts and show counters. listener receives every forwarded callback, and show2 replaces
 * it when an ad is present.
 */
class WaterfallAdManager(
    var placement: String?,
    val adFormat: String,
    var listener: FontCallback?
) : FontCallback() {

    /**
     * The unit that loadNextAd picked last, set before any request is made. logEvent needs it to
     * report revenue with the unit's id, and the TopOn splash path in show2 dereferences it with
     * !!.
     */
    var currentItem: AdUnitInfo? = null
    /**
     * The ad object handed to onResult. show2 picks the network and format by checking its runtime
     * type, but it shows the ad held in the loader's own field rather than this value.
     */
    var loadedAd: Any? = null
    /**
     * Taken from maxAds in onResult only when the loaded ad is a MaxNativeAd; otherwise it keeps
     * its earlier value.
     */
    @JvmField
    var nativeAdView: MaxNativeAdView? = null

    /** The MAX native ad's view, taken out of the container that showed it before. */
    fun detachedNativeAdView(): MaxNativeAdView? = nativeAdView?.also { (it.parent as? ViewGroup)?.removeView(it) }
    /**
     * Position in items of the unit being tried. reloadAds resets it to 0, and loadNextAd and
     * onProgress move it forward.
     */
    var index = 0
    /**
     * True from onResult until onFinished.
     */
    @JvmField
    var loaded: Boolean = false
    /**
     * Set by reloadAds. Cleared by onResult, by onFinished, and by onProgress once the list runs
     * out while a listener is set.
     */
    @JvmField
    var loading: Boolean = false
    /**
     * Wall-clock millis of the last fill. A value of 0 means nothing has loaded yet, and
     * isLoadedExpired treats that as not expired.
     */
    var loadedTime: Long = 0L
    /**
     * Stamped just before each network request.
     */
    var requestTime: Long = 0L

    /**
     * Loaders for each network. Every request passes this manager as the callback, and show2 reads
     * the loaded ad back from their fields.
     */
    val maxAds = AppLovinAdLoader()
    val googleAds = AppOpenSlot()
    val toponAds = MultiKindHolder(10, 0)
    /**
     * The sorted waterfall, filled once in init.
     */
    val items = ArrayList<AdUnitInfo>()
    /**
     * Set in onFinished each time a shown ad ends.
     */
    var lastShowTime = 0L

    init {
        // The waterfall comes from the ad config: ภ is cast to a JsonObject, and the array under
        // this slot's adFormat name lists its units. If ภ is null, items stays empty and
        // loadNextAd never requests anything.
        val json = com.facebook.ads.ConfigHolder.adConfig()
        val adList = ArrayList<AdUnitInfo>()
        val sort = json.ภ as JsonObject?
        if (sort != null) {

            try {
                val ads = DownloadHelper.findArray(sort, this.adFormat)
                for (i in 0 until ads.size) {
                    val adObj = ads.getObject(i)
                    // Network names are stored lowercased; every later network match also ignores
                    // case.
                    val format = adObj.getString(UNIT_NETWORK)
                        .lowercase(Locale.getDefault())
                    // adUnitId holds the unit's format and placement holds the network's unit id.
                    // loadNextAd branches on adUnitId and passes placement to the loaders.
                    val newAdUnit = AdUnitInfo()
                    newAdUnit.label = format
                    newAdUnit.slotIndex = adObj.getInt(UNIT_INDEX, 0)
                    newAdUnit.adUnitId = adObj.getString(UNIT_FORMAT)
                    val string = adObj.getString(UNIT_ID)
                    newAdUnit.placement = string
                    if (adObj.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        adObj.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                    }
                    adList.add(newAdUnit)
                }
            } catch (e: Exception) {
                // A bad entry ends the loop, but units parsed before it are kept and still sorted
                // below.
                Logger2.errorWithThrowable(Logger2.errorTag, e)
            }
            // Sorted with AdUnitComparator over the full config; loadNextAd tries the units in the
            // resulting order.
            adList.sortWith(AdUnitComparator(json, 6))
        }
        items.addAll(adList)
    }

    override fun onReset() {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        this.listener?.onReset()
    }

    /**
     * show2 also calls this in its not-ready branches, so those outcomes reach the listener the
     * same way.
     */
    override fun onValue(result: Any?) {
        this.listener?.onValue(result)
    }

    // The reported value is in micros of the currency.
    override fun logEvent(unit: String, n2: String, v: Double, c2: String, p: Int, a2: String, d2: String) {
        Logger2.info(
            Logger2.errorTag,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + unit + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + n2 +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + placement + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + v +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + c2 + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + p +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + a2 + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + d2
        )
        // Converts micros to currency units, e.g. v = 2500 gives 0.0025.
        var valueVal = v / 1_000_000.0
        try {
            // rate is a running revenue total. The new total is stored, and logThresholdEvents
            // gets both the old and new totals, e.g. 0.0975 and 0.1 after this 0.0025.
            val rate = AppPrefs.getRate()
            val scale2 = (rate + valueVal).toFloat()
            Logger2.info(Logger2.errorTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scale2.toString())
            AppPrefs.setRate(scale2)
            AnalyticsUtils.logThresholdEvents(rate, scale2)
            // scale is a second total that restarts once it reaches the remote revenueMilestone:
            // it is logged and reset to 0. For example, 0.008 + 0.0025 = 0.0105 against a
            // milestone of 0.01 logs 0.0105 and stores 0; a sum below the milestone is stored as
            // is. commit writes synchronously.
            val scale3 = (AppPrefs.getScale() + valueVal).toFloat()
            Logger2.info(Logger2.errorTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scale3)
            if (scale3 >= com.facebook.ads.ConfigHolder.remoteConfig().revenueMilestone()) {
                AnalyticsUtils.logPlaybackProgress(scale3)
                AppPrefs.prefs().edit().putFloat(AppPrefs.scaleKey, 0f).commit()
            } else {
                AppPrefs.prefs().edit().putFloat(AppPrefs.scaleKey, scale3).commit()
            }
            // Every impression goes to logPurchase and to the Facebook app events logger. The
            // latter always reports in US dollars, whatever currency c2 names.
            AnalyticsUtils.logPurchase(valueVal.toFloat())
            val bundle = Bundle().apply {
                putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), unit)
                putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), n2)
            }
            val decimalValue = BigDecimal(valueVal)
            val currency = Currency.getInstance(Locale.US)
            val appEventsLogger =
                AnalyticsUtils.getAppEventsLogger()
            appEventsLogger.logPurchase(decimalValue, currency, bundle)
            // The remaining reports need the unit's id, so they are skipped when no unit has been
            // picked yet.
            val currentItem = this.currentItem
            if (currentItem != null) {
                AnalyticsUtils.logAdEvent(
                    unit,
                    n2,
                    valueVal,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    currentItem.placement,
                    a2
                )
                // Uses the placement set by show2, not the unit's own id.
                val pType = AdManager.mapAdTypeCode(placement)
                AnalyticsUtils.logKeyValueEvent(pType, n2)
                // The stored record keeps the raw micros (v.toLong()), while the other reports use
                // valueVal.
                val entry = com.bumptech.glide.AppHelpers.adRevenueEvent(
                    v.toLong(),
                    c2,
                    p,
                    n2,
                    unit,
                    currentItem.placement,
                    adFormat,
                    a2
                )
                PersistentKeyCache.getInstance().addEntry(entry)
                // The Adjust source follows the impression's network. Each of the three known
                // networks, matched ignoring case, gets its own source.
                val source = if (unit.equals(GOOGLE_TYPE, ignoreCase = true)) StringDecoder.decode(byteArrayOf(), byteArrayOf())
                else if (unit.equals(TOPON_TYPE, ignoreCase = true)) StringDecoder.decode(byteArrayOf(), byteArrayOf())
                else if (unit.equals(MAX_TYPE, ignoreCase = true)) StringDecoder.decode(byteArrayOf(), byteArrayOf())
                else ""
                val revenue = AdjustAdRevenue(source)
                revenue.setRevenue(valueVal, c2)
                revenue.setAdImpressionsCount(1)
                revenue.setAdRevenueNetwork(n2)
                revenue.setAdRevenueUnit(adFormat)
                revenue.setAdRevenuePlacement(placement)
                Adjust.trackAdRevenue(revenue)
                // The extra Adjust impression event is sent only when the remote config's
                // adjustEvents list holds one decoded key. It carries the same revenue and
                // currency.
                if (com.facebook.ads.ConfigHolder.remoteConfig().adjustEvents().contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    val event = AdjustEvent(
                        Xixi1App.appContext().getString(R.string.adjust_ad_impression_param)
                    )
                    event.setRevenue(valueVal, c2)
                    Adjust.trackEvent(event)
                }
            }
        } catch (e: Exception) {
            // Any failure skips the reports that come after it, but totals already committed stay
            // written.
            Logger2.errorWithThrowable(Logger2.errorTag, e)
        }
    }

    override fun onResult(result: Any?) {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this.adFormat)
        // Marks the slot as filled and stamps loadedTime for isLoadedExpired. index stays on the
        // unit that filled.
        this.loadedAd = result
        this.loaded = true
        this.loading = false
        this.loadedTime = System.currentTimeMillis()
        // MAX native ads render into the view the loader built, so that view is kept for
        // detachedNativeAdView.
        if (this.loadedAd is MaxNativeAd) {
            this.nativeAdView = maxAds.nativeAdView
        }
        listener?.onResult(result)
        val now = System.currentTimeMillis()
        val nowSeconds = now / 1000L
        val nowSeconds2 = requestTime / 1000L
    }

    // Walks the sorted ad units until one of them can be requested.
    fun loadNextAd() {
        // Past the end of the list, nothing is requested and no callback fires; onProgress is what
        // tells the listener.
        if (this.index >= this.items.size) return
        Logger2.info(Logger2.errorTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this.adFormat)
        val adUnitInfo = this.items[this.index]
        this.currentItem = adUnitInfo
        // A unit with no id is skipped at once by recursion, so a run of empty entries is stepped
        // over in one call.
        if (TextUtils.isEmpty(adUnitInfo.placement)) {
            Logger2.info(Logger2.errorTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            this.index = index + 1
            loadNextAd()
            return
        }
        // Without a context or a current activity, the pass stops without moving index, so the
        // same unit is tried on the next call. loading keeps its value.
        if (Xixi1App.appContext() == null) {
            Logger2.info(Logger2.errorTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        if (Xixi1App.currentActivity == null) {
            Logger2.info(Logger2.errorTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        Logger2.info(
            Logger2.errorTag,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adUnitInfo.label +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adUnitInfo.adUnitId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adUnitInfo.placement
        )
        this.requestTime = System.currentTimeMillis()
        // Branches on network, then on format. A known network whose format matches none of its
        // branches starts no request and leaves index in place; an unknown network is skipped.
        if (adUnitInfo.label.equals(MAX_TYPE, true)) {
            if (adUnitInfo.adUnitId.equals(FORMAT_INTERSTITIAL, true)) {
                // MAX interstitial, rewarded and rewarded-interstitial loads take the current
                // activity. App open, native and banner loads take the application context.
                this.maxAds.loadInterstitial(Xixi1App.currentActivity, adUnitInfo.placement, this)
            }
            if (adUnitInfo.adUnitId.equals(FORMAT_APP_OPEN, true)) {
                this.maxAds.loadAppOpen(Xixi1App.appContext(), adUnitInfo.placement, this)
            }
            if (adUnitInfo.adUnitId.equals(FORMAT_NATIVE, true)) {
                // The native layout depends on the slot: one slot gets the big native view, two
                // others pass no view, and any other slot gets the regular native view.
                if (StringDecoder.decode(byteArrayOf(), byteArrayOf()).equals(this.adFormat, true)) {
                    this.maxAds.loadNative(
                        Xixi1App.appContext(),
                        AdManager.createBigNativeAdView(),
                        adUnitInfo.placement,
                        this
                    )
                } else if (StringDecoder.decode(byteArrayOf(), byteArrayOf()).equals(this.adFormat, true) ||
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()).equals(this.adFormat, true)
                ) {
                    this.maxAds.loadNative(Xixi1App.appContext(), null, adUnitInfo.placement, this)
                } else {
                    this.maxAds.loadNative(
                        Xixi1App.appContext(),
                        AdManager.createNativeAdView(),
                        adUnitInfo.placement,
                        this
                    )
                }
            }
            if (adUnitInfo.adUnitId.equals(FORMAT_REWARDED, true)) {
                this.maxAds.loadRewarded(Xixi1App.currentActivity, adUnitInfo.placement, this)
            }
            if (adUnitInfo.adUnitId == FORMAT_REWARDED_INTERSTITIAL) {
                this.maxAds.loadRewardedInterstitial(
                    Xixi1App.currentActivity,
                    adUnitInfo.placement,
                    this
                )
            }
            // A banner unit loads only for SLOT_BANNER, at 320x50 dp, or for one other slot, at
            // 300x250 dp; both sizes are converted to pixels. For any other slot nothing loads.
            if (adUnitInfo.adUnitId.equals(FORMAT_BANNER, true)) {
                if (this.adFormat.equals(SLOT_BANNER, true)) {
                    this.maxAds.loadBanner(
                        Xixi1App.appContext(),
                        adUnitInfo.placement,
                        this,
                        com.bumptech.glide.AppHelpers.dpToPx(320.0f),
                        com.bumptech.glide.AppHelpers.dpToPx(50.0f)
                    )
                }
                if (this.adFormat.equals(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)) {
                    this.maxAds.loadBanner(
                        Xixi1App.appContext(),
                        adUnitInfo.placement,
                        this,
                        com.bumptech.glide.AppHelpers.dpToPx(300.0f),
                        com.bumptech.glide.AppHelpers.dpToPx(250.0f)
                    )
                }
            }
        } else if (adUnitInfo.label.equals(GOOGLE_TYPE, true)) {
            if (adUnitInfo.adUnitId.equals(FORMAT_INTERSTITIAL, true)) {
                this.googleAds.loadInterstitial(adUnitInfo.placement, this)
            }
            if (adUnitInfo.adUnitId.equals(FORMAT_REWARDED, true)) {
                this.googleAds.loadRewarded(adUnitInfo.placement, this)
            }
            if (adUnitInfo.adUnitId.equals(FORMAT_APP_OPEN, true)) {
                this.googleAds.loadAppOpen(adUnitInfo.placement, this)
            }
            if (adUnitInfo.adUnitId.equals(FORMAT_REWARDED_INTERSTITIAL, true)) {
                this.googleAds.loadRewardedInterstitial(adUnitInfo.placement, this)
            }
            if (adUnitInfo.adUnitId.equals(FORMAT_NATIVE, true)) {
                this.googleAds.loadNative(adUnitInfo.placement, this)
            }
            if (adUnitInfo.adUnitId.equals(FORMAT_BANNER, true)) {
                if (this.adFormat.equals(SLOT_BANNER, true)) {
                    // Google banners get 320x50 and 300x250 as plain numbers, without the dpToPx
                    // conversion the MAX and TopOn branches use.
                    this.googleAds.loadBanner(adUnitInfo.placement, this, 320, 50)
                }
                if (this.adFormat.equals(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)) {
                    this.googleAds.loadBanner(adUnitInfo.placement, this, 300, 250)
                }
            }
        } else if (adUnitInfo.label.equals(TOPON_TYPE, true)) {
            if (adUnitInfo.adUnitId.equals(FORMAT_INTERSTITIAL, true)) {
                // TopOn loads take the application context, except banners, which take the current
                // activity.
                this.toponAds.loadInterstitial(Xixi1App.appContext(), adUnitInfo.placement, this)
            }
            if (adUnitInfo.adUnitId.equals(FORMAT_REWARDED, true)) {
                this.toponAds.loadRewardedVideo(Xixi1App.appContext(), adUnitInfo.placement, this)
            }
            if (adUnitInfo.adUnitId.equals(FORMAT_SPLASH, true)) {
                this.toponAds.loadSplash(Xixi1App.appContext(), adUnitInfo.placement, this)
            }
            if (adUnitInfo.adUnitId.equals(FORMAT_NATIVE, true)) {
                this.toponAds.loadNative(Xixi1App.appContext(), adUnitInfo.placement, this)
            }
            if (adUnitInfo.adUnitId.equals(FORMAT_BANNER, true)) {
                if (this.adFormat.equals(SLOT_BANNER, true)) {
                    this.toponAds.loadBanner(
                        Xixi1App.currentActivity,
                        adUnitInfo.placement,
                        this,
                        com.bumptech.glide.AppHelpers.dpToPx(320.0f),
                        com.bumptech.glide.AppHelpers.dpToPx(50.0f)
                    )
                }
                if (this.adFormat.equals(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)) {
                    this.toponAds.loadBanner(
                        Xixi1App.currentActivity,
                        adUnitInfo.placement,
                        this,
                        com.bumptech.glide.AppHelpers.dpToPx(300.0f),
                        com.bumptech.glide.AppHelpers.dpToPx(250.0f)
                    )
                }
            }
        } else {
            // Units from any network other than the three are skipped.
            this.index = index + 1
            loadNextAd()
        }
    }

    override fun onFinished() {
        // Runs when a shown ad ends. It records the time, marks the slot empty so it must be
        // reloaded, and counts full-screen shows.
        this.lastShowTime = System.currentTimeMillis()
        Logger2.info(Logger2.errorTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this.lastShowTime)
        this.loaded = false
        this.loading = false
        // Banner, native and two other slots are not counted. Every other slot adds one to the
        // counter under versionKey, and three of them also call incrementLaunchCount.
        if (adFormat != SLOT_BANNER &&
            adFormat != SLOT_NATIVE &&
            adFormat != StringDecoder.decode(byteArrayOf(), byteArrayOf()) &&
            adFormat != StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ) {
            val preferences = AppPrefs.prefs()
            val key = AppPrefs.versionKey
            val int = preferences.getInt(key, 0)
            AppPrefs.prefs().edit().putInt(key, int + 1).commit()
            if (adFormat == StringDecoder.decode(byteArrayOf(), byteArrayOf()) ||
                adFormat == StringDecoder.decode(byteArrayOf(), byteArrayOf()) ||
                adFormat == StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) {
                AppPrefs.incrementLaunchCount()
            }
        }
        this.listener?.onFinished()
        Logger2.info(Logger2.errorTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppPrefs.getVersion())
    }

    /**
     * A fill older than 3,000,000 ms (50 minutes) counts as expired; a slot that never loaded does
     * not.
     */
    val isLoadedExpired: Boolean
        get() = this.loadedTime != 0L && System.currentTimeMillis() - loadedTime > 3000000L


    fun reloadAds() {
        // Starts a fresh pass from the first unit unless the remote config pauses ads. loading is
        // set first, so it reads true even when loadNextAd returns at once.
        if (com.facebook.ads.ConfigHolder.remoteConfig().adsPaused())
            return
        this.index = 0
        this.loading = true
        loadNextAd()
    }

    override fun onStop() {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        this.listener?.onStop()
    }

    override fun onProgress(prog: Int) {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + prog)
        // Each call steps past the current unit and requests the next one. The listener hears of
        // it only once the list is used up. For example, with units A and B where B has no id: A's
        // call sets index to 1, loadNextAd skips B to index 2, and the check below then forwards
        // prog and clears loading.
        index++
        loadNextAd()
        if (index >= items.size) {
            // With no listener set, loading stays true after the list runs out.
            val listener = this.listener
            if (listener != null) {
                listener.onProgress(prog)
                Logger2.info(Logger2.errorTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + prog)
                this.loading = false
            }
        }
    }

    override fun onStarted() {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        this.listener?.onStarted()
    }

    fun show2(placement: String, listener: ActionTask) {
        // Shows the stored ad under the given placement. With no current activity, or with nothing
        // loaded, it calls listener.onValue(Any()) at once and keeps the old listener. Otherwise
        // the new listener becomes this.listener, so the show's callbacks reach it.
        this.placement = placement
        if (Xixi1App.currentActivity == null) {
            listener.onValue(Any())
            return
        }
        if (this.loadedAd != null) {
            Logger2.info(Logger2.errorTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this.placement)
            this.listener = listener

            val googleAds = this.googleAds
            // Google ads are shown from googleAds' own fields, with a FullScreenCallback that ties
            // their events back to this manager. Each kind passes its own code as the last
            // argument.
            if (this.loadedAd is InterstitialAd) {
                val activity = Xixi1App.currentActivity
                val ad = googleAds.interstitialAd
                if (ad != null) {
                    ad.setFullScreenContentCallback(FullScreenCallback(googleAds, this, 2))
                    ad.show(activity)
                } else {
                    Logger2.error(Logger2.errorTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
            if (this.loadedAd is RewardedAd) {
                val activity = Xixi1App.currentActivity
                val ad = googleAds.rewardedAd
                if (ad != null) {
                    ad.setFullScreenContentCallback(FullScreenCallback(googleAds, this, 0))
                    // Rewarded kinds also get a RewardPaidListener for the reward.
                    ad.show(activity, RewardPaidListener(googleAds, this))
                } else {
                    Logger2.error(Logger2.errorTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
            if (this.loadedAd is AppOpenAd) {
                val activity = Xixi1App.currentActivity
                val ad = googleAds.appOpenAd
                if (ad != null) {
                    ad.setFullScreenContentCallback(FullScreenCallback(googleAds, this, 3))
                    ad.show(activity)
                } else {
                    Logger2.error(Logger2.errorTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
            if (this.loadedAd is RewardedInterstitialAd) {
                val activity = Xixi1App.currentActivity
                val ad = googleAds.rewardedInterstitialAd
                if (ad != null) {
                    ad.setFullScreenContentCallback(FullScreenCallback(googleAds, this, 1))
                    ad.show(activity, RewardPaidListener(googleAds, this))
                } else {
                    Logger2.error(Logger2.errorTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }

            val maxAds = this.maxAds
            // MAX ads are shown only when ready; otherwise onValue fires. listener.onValue and
            // onValue reach the same object here, because listener was stored above.
            if (this.loadedAd is MaxInterstitialAd) {
                val ad = maxAds.interstitialAd
                if (ad != null && ad.isReady) {
                    ad.showAd()
                } else {
                    listener.onValue(Any())
                }
            }
            if (this.loadedAd is MaxRewardedAd) {
                val ad = maxAds.rewardedAd
                if (ad != null && ad.isReady) {
                    ad.showAd()
                } else {
                    onValue(Any())
                }
            }
            if (this.loadedAd is MaxAppOpenAd) {
                val ad = maxAds.appOpenAd
                if (ad != null && ad.isReady) {
                    ad.showAd()
                } else {
                    onValue(Any())
                }
            }
            if (this.loadedAd is MaxRewardedInterstitialAd) {
                val ad = maxAds.rewardedInterstitialAd
                if (ad != null && ad.isReady) {
                    ad.showAd()
                } else {
                    onValue(Any())
                }
            }

            val toponAds = this.toponAds
            // TopOn ad objects are read from the toponAds members ภ, ۦ and Ꭾ, and each is shown
            // only when isAdReady.
            if (this.loadedAd is ATInterstitial) {
                val activity = Xixi1App.currentActivity
                val interstitial = toponAds.ภ as ATInterstitial?
                if (interstitial != null && interstitial.isAdReady) {
                    interstitial.show(activity)
                } else {
                    onValue(Any())
                }
            }
            if (this.loadedAd is ATRewardVideoAd) {
                val activity = Xixi1App.currentActivity
                val ad = toponAds.ۦ as ATRewardVideoAd?
                if (ad != null && ad.isAdReady) {
                    ad.show(activity)
                } else {
                    onValue(Any())
                }
            }
            if (this.loadedAd is ATSplashAd) {
                val activity = Xixi1App.currentActivity
                val unitId = this.currentItem!!.placement
                val ad = toponAds.Ꭾ as ATSplashAd?
                if (ad != null && ad.isAdReady) {
                    // A TopOn splash is shown by a separate activity, which gets the unit id and
                    // slot name as extras. The manager is registered in SplashCallbackHolder
                    // first, so that activity's callbacks come back here.
                    val intent = Intent(activity, ToponSplashAdShowActivity::class.java)
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), unitId)
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), adFormat)
                    SplashCallbackHolder.getInstance().callback = this
                    activity.startActivity(intent)
                } else {
                    onValue(Any())
                }
            }
            return
        }
        listener.onValue(Any())
    }

    companion object {
        // The networks, ad formats, slots and unit keys of the ad config are hidden strings that decode alike;
        // each adds its own name, so that they stay apart.
        @JvmField
        val GOOGLE_TYPE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "GOOGLE_TYPE"

        @JvmField
        val MAX_TYPE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "MAX_TYPE"

        /**
         * Declared without a value and set in the init block below. Companion initializers run in
         * source order, so it is ready before the unit keys after it are built.
         */
        @JvmField
        val TOPON_TYPE: String

        init {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            TOPON_TYPE = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "TOPON_TYPE"
        }

        // Keys of an ad unit in the ad config: its network, its place in the waterfall, its format and its id.
        @JvmField val UNIT_NETWORK: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "UNIT_NETWORK"
        @JvmField val UNIT_INDEX: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "UNIT_INDEX"
        @JvmField val UNIT_FORMAT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "UNIT_FORMAT"
        @JvmField val UNIT_ID: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "UNIT_ID"

        // Formats of the ad units.
        @JvmField val FORMAT_INTERSTITIAL: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "FORMAT_INTERSTITIAL"
        @JvmField val FORMAT_APP_OPEN: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "FORMAT_APP_OPEN"
        @JvmField val FORMAT_SPLASH: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "FORMAT_SPLASH"
        @JvmField val FORMAT_REWARDED: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "FORMAT_REWARDED"
        @JvmField val FORMAT_REWARDED_INTERSTITIAL: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "FORMAT_REWARDED_INTERSTITIAL"
        @JvmField val FORMAT_NATIVE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "FORMAT_NATIVE"
        @JvmField val FORMAT_BANNER: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "FORMAT_BANNER"

        // The ad slots of AdManager: each reads its waterfall from the ad config under its name.
        @JvmField val SLOT_INTERSTITIAL: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "SLOT_INTERSTITIAL"
        @JvmField val SLOT_APP_OPEN: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "SLOT_APP_OPEN"
        @JvmField val SLOT_ACTION: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "SLOT_ACTION"
        @JvmField val SLOT_BANNER: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "SLOT_BANNER"
        @JvmField val SLOT_NATIVE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "SLOT_NATIVE"
    }
}
