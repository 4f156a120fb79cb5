package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.splashad.api.ATSplashAd;
import com.uband.mp3.and.R;

import java.util.Set;

import app.ads2.AdListenerHolder;
import app.ads3.BannerAdListener;
import app.ads3.NativeAdEventListener;
import app.ads3.RewardVideoListener;
import app.ads3.SplashAdListener;
import app.db.binding.ArtistResultBinding;
import app.drawable.FontCallback;
import app.emptyview.EmptyViewBinding;
import app.shared.Holder;
import app.ui.header.MediaEventRelay;

/**
 * App class with a kind switch (it sits in a library package):
 * <ul>
 * <li>a view binding: root (જ()), then the bound views in ۦ, Ꭾ, ო, ม in constructor order;</li>
 * <li>kind 10: the TopOn loader; ภ the interstitial, ۦ the rewarded video, Ꭾ the splash ad, ม the
 * banner view, ო the native loader;</li>
 * <li>the request queue of the download manager: ภ the set of requests.</li>
 * </ul>
 */
public final class MultiKindHolder {
    public static final int KIND_REQUESTS = -1;

    public final int kind;
    public final View root;
    public Object ภ;
    public Object ۦ;
    public Object Ꭾ;
    public Object ო;
    public Object ม;
    public AppCompatTextView playAllText;

    public MultiKindHolder(View root, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.root = root;
        this.ۦ = second;
        this.Ꭾ = third;
        this.ო = fourth;
        this.ม = fifth;
    }

    /** The TopOn loader (kind 10). */
    public MultiKindHolder(int kind, int unused) {
        this.kind = kind;
        this.root = null;
    }

    /** The request queue of the download manager. */
    public MultiKindHolder(Set<?> requests) {
        this.kind = KIND_REQUESTS;
        this.root = null;
        this.ภ = requests;
    }

    public View જ() {
        return root;
    }

    public View getRoot() {
        return root;
    }

    /** Binds the play-all row: play_all (Ꭾ), player_random (ო) and its text (playAllText, ม). */
    public static MultiKindHolder bindPlayAll(View header) {
        View playAll = header.findViewById(R.id.play_all);
        View random = header.findViewById(R.id.player_random);
        MultiKindHolder binding = new MultiKindHolder(header, null, playAll, random, null, 0);
        binding.playAllText = header.findViewById(R.id.play_all_text);
        binding.ม = binding.playAllText;
        return binding;
    }

    /** Inflates the channel list page: empty notice (ۦ), header (Ꭾ), list (ม, Holder.second = the list), loading view (ო). */
    public static MultiKindHolder inflateChannelPage(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_channel, container, false);
        return new MultiKindHolder(root, EmptyViewBinding.bind(root.findViewById(R.id.empty_layout)),
                MediaEventRelay.bind(root.findViewById(R.id.header_layout)),
                root.findViewById(R.id.loading_view),
                Holder.bind(root.findViewById(R.id.grid_view)), 0);
    }

    // ---- TopOn loader (kind 10) ----

    /** Loads a TopOn interstitial into ภ. */
    public void loadInterstitial(Context context, String placementId, FontCallback callback) {
        ATInterstitial interstitial = new ATInterstitial(context, placementId);
        ภ = interstitial;
        interstitial.setAdListener(new AdListenerHolder(15, this, callback));
        interstitial.load();
    }

    /** Loads a TopOn rewarded video into ۦ. */
    public void loadRewardedVideo(Context context, String placementId, FontCallback callback) {
        ATRewardVideoAd ad = new ATRewardVideoAd(context, placementId);
        ۦ = ad;
        ad.setAdListener(new RewardVideoListener(this, callback));
        ad.load();
    }

    /** Loads a TopOn splash ad into Ꭾ; it is shown in ToponSplashAdShowActivity. */
    public void loadSplash(Context context, String placementId, FontCallback callback) {
        ATSplashAd ad = new ATSplashAd(context, placementId, new SplashAdListener(this, callback));
        Ꭾ = ad;
        ad.loadAd();
    }

    /**
     * Loads a TopOn native ad; the loaded NativeAd goes to the callback's onResult, and its impression reports
     * to the callback through NativeAdEventListener.
     */
    public void loadNative(Context context, String placementId, FontCallback callback) {
        ATNative[] loader = new ATNative[1];
        loader[0] = new ATNative(context, placementId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                NativeAd ad = loader[0].getNativeAd();
                ad.setNativeEventListener(new NativeAdEventListener(new ArtistResultBinding(null, callback, null, kind, 0)));
                callback.onResult(ad);
            }

            @Override
            public void onNativeAdLoadFail(AdError error) {
                callback.onProgress(0);
            }
        });
        ო = loader[0];
        loader[0].makeAdRequest();
    }

    /** Loads a TopOn banner of the given size (px) into ม. */
    public void loadBanner(Activity activity, String placementId, FontCallback callback, int width, int height) {
        ATBannerView banner = new ATBannerView(activity);
        banner.setPlacementId(placementId);
        banner.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        ม = banner;
        banner.setBannerAdListener(new BannerAdListener(this, callback));
        banner.loadAd();
    }
}
