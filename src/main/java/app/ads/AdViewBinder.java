/*
 * Routes the callbacks of one ad or startup step to one of several screens, picking the screen by
 * kind and casting target to its class: 0 a SplashActivity, 29 a XixiVerifyActivity, 23 an
 * AdContainerHolder, 4 a UserActivity, 3 a ContentAdapter, 2 an AdManager. For kind 0 the reset,
 * value and stop callbacks all move the splash on to its next screen, and the finished callback
 * marks it started. onResult takes a loaded ad object and places its view in the matching
 * container; for kind 2 it only passes on that an ad loaded. Any kind a method does not handle
 * makes that call do nothing.
 */
package app.ads;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativeView;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.uband.mp3.and.R;

import ads.tracking.AdKeyConstants;
import app.ads2.AdListenerHolder;
import app.ads3.AdManager;
import app.ads3.ContentAdapter;
import app.click.ClickHandler;
import app.db.binding.CategoryBinding;
import app.drawable.FontCallback;
import app.player.ui.PlayControlFragment;
import app.shared.Holder;
import app.song.AdContainerHolder;
import huam.hero.offline.roplix.SplashActivity;
import huam.hero.offline.roplix.Xixi1App;
import huam.hero.offline.roplix.ui.UserActivity;
import huam.hero.offline.roplix.xiveri.XixiVerifyActivity;

import app.listener.AdListener2;

import styles.TemplateStyles;

public final class AdViewBinder
extends FontCallback {
    // Selects which screen or component the shared callback serves; target is cast accordingly.
    public final int kind;
    /**
     * Must be an instance of the class that kind selects, because every handled case casts it
     * without checking.
     */
    public final Object target;

    public AdViewBinder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReset() {
        // Only kind 0 reacts here: the splash screen moves on to its next screen.
        switch (this.kind) {
            default: {
                return;
            }
            case 0: {
                ((SplashActivity)this.target).routeNextScreen();
                return;
            }
        }
    }

    @Override
    public final void onValue(Object object) {
        int n2 = this.kind;
        SplashActivity nbsp = null;
        // For kind 0 the case falls through to the call after the switch, and every other kind
        // returns inside the switch, so nbsp is never null where it is used; the value argument is
        // ignored.
        switch (n2) {
            default: {
                return;
            }
            case 0: {
                nbsp = (SplashActivity)this.target;
            }
        }
        nbsp.routeNextScreen();
    }

    @Override
    public final void onStop() {
        // Handled the same way as onReset and onValue: only kind 0 reacts, by routing the splash
        // onward.
        switch (this.kind) {
            default: {
                return;
            }
            case 0: {
                ((SplashActivity)this.target).routeNextScreen();
                return;
            }
        }
    }

    /**
     * Start and progress are ignored for every kind.
     */
    @Override
    public final void onStarted() {
    }

    @Override
    public final void onFinished() {
        // For kind 0 this only sets the splash's started flag; unlike reset, value and stop, it
        // does not route.
        switch (this.kind) {
            default: {
                return;
            }
            case 0: {
                ((SplashActivity)this.target).started = true;
                return;
            }
        }
    }

    @Override
    public final void onProgress(int n2) {
    }

    /**
     * The object is the loaded ad: a banner view, a native ad object, or for kind 2 anything at
     * all. Each case that places a view clears its container first, so a new ad replaces the old
     * one instead of stacking next to it.
     */
    @Override
    public final void onResult(final Object object) {
        final int n2 = this.kind;
        switch (n2) {
            default: {
                return;
            }
            // Kind 29 puts the banner into the verify screen's ad container and then adds a close
            // image.
            case 29: {
                try {
                    ((FrameLayout)((XixiVerifyActivity)this.target).binding.adContainer).removeAllViews();
                    // A View can have only one parent, and addView throws IllegalStateException
                    // when the view already has one, so an ad view that is still attached is
                    // detached first.
                    if (object instanceof ViewGroup && ((ViewGroup)object).getParent() != null) {
                        ((ViewGroup)((ViewGroup)object).getParent()).removeView((ViewGroup)object);
                    }
                    // Only the three banner view types are placed. Any other object, such as a
                    // native ad, leaves the container holding just the close image.
                    if (object instanceof AdView) {
                        ((FrameLayout)((XixiVerifyActivity)this.target).binding.adContainer).addView((AdView)object);
                    }
                    if (object instanceof MaxAdView) {
                        ((FrameLayout)((XixiVerifyActivity)this.target).binding.adContainer).addView((MaxAdView)object);
                    }
                    if (object instanceof com.anythink.banner.api.ATBannerView) {
                        ((FrameLayout)((XixiVerifyActivity)this.target).binding.adContainer).addView((com.anythink.banner.api.ATBannerView)object);
                    }
                    // The close image is added last, so in the FrameLayout it is drawn above the
                    // ad. The value -2 is WRAP_CONTENT, so the image keeps its drawable's size in
                    // the top-start corner.
                    final ImageView imageView = new ImageView((XixiVerifyActivity)this.target);
                    imageView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    imageView.setImageResource(R.mipmap.ic_big_banner_close);
                    ((FrameLayout)((XixiVerifyActivity)this.target).binding.adContainer).addView(imageView);
                    // Taps on the close image go to ClickHandler with code 27, together with this
                    // binder.
                    imageView.setOnClickListener(new ClickHandler(this, 27));
                    return;
                }
                catch (Exception exception) {
                    // Any exception ends the call silently, including a failed cast of target, and
                    // the container keeps whatever had been added up to that point.
                    return;
                }
            }
            // Kind 23 places the ad for an AdContainerHolder. It handles native ads as well as
            // banners, and it makes the container visible.
            case 23: {
                // A holder without a context gets nothing: the ad is dropped and the container is
                // left as it was.
                if (((AdContainerHolder)this.target).getContext() != null) {
                    try {
                        ((FrameLayout)((AdContainerHolder)this.target).binding.adContainer).removeAllViews();
                        if (object instanceof ViewGroup && ((ViewGroup)object).getParent() != null) {
                            ((ViewGroup)((ViewGroup)object).getParent()).removeView((ViewGroup)object);
                        }
                        // The branches are exclusive and tried in order. A native ad from the
                        // Google Mobile Ads library fills the big template styled by
                        // TemplateStyles. A MaxNativeAd is never added itself; its view comes from
                        // AdManager's appOpenLoader.detachedNativeAdView().
                        if (object instanceof NativeAd) {
                            final AdListenerHolder inflateBigTemplate = AdListenerHolder.inflateBigTemplate(((AdContainerHolder)this.target).getLayoutInflater());
                            ((TemplateView)inflateBigTemplate.secondary).setStyles(new TemplateStyles());
                            ((TemplateView)inflateBigTemplate.secondary).setNativeAd((NativeAd)object);
                            ((FrameLayout)((AdContainerHolder)this.target).binding.adContainer).addView(inflateBigTemplate.getRoot());
                        }
                        else {
                            if (object instanceof com.anythink.nativead.api.NativeAd) {
                                final com.anythink.nativead.api.NativeAd nativeAd = (com.anythink.nativead.api.NativeAd)object;
                                if (nativeAd != null) {
                                    // An ad of this native type is shown only if it is an express
                                    // ad, which renders itself into the ATNativeView of a
                                    // CategoryBinding. A non-express ad adds nothing, yet the
                                    // container is still shown with its close image.
                                    if (nativeAd.isNativeExpress()) {
                                        final CategoryBinding inflate = CategoryBinding.inflate(((AdContainerHolder)this.target).getLayoutInflater());
                                        nativeAd.renderAdContainer((ATNativeView)inflate.nativeView, null);
                                        // prepare runs after renderAdContainer on the same native
                                        // view. The binding's root view, not the native view
                                        // itself, is what goes into the container.
                                        nativeAd.prepare((ATNativeView)inflate.nativeView, new ATNativePrepareExInfo());
                                        ((FrameLayout)((AdContainerHolder)this.target).binding.adContainer).addView((ATNativeView)inflate.rootView);
                                    }
                                }
                            }
                            else if (object instanceof MaxNativeAd) {
                                ((FrameLayout)((AdContainerHolder)this.target).binding.adContainer).addView(AdManager.getInstance().appOpenLoader.detachedNativeAdView());
                            }
                            else if (object instanceof AdView) {
                                ((FrameLayout)((AdContainerHolder)this.target).binding.adContainer).addView((AdView)object);
                            }
                            else if (object instanceof MaxAdView) {
                                ((FrameLayout)((AdContainerHolder)this.target).binding.adContainer).addView((MaxAdView)object);
                            }
                            else if (object instanceof com.anythink.banner.api.ATBannerView) {
                                ((FrameLayout)((AdContainerHolder)this.target).binding.adContainer).addView((com.anythink.banner.api.ATBannerView)object);
                            }
                        }
                        ((FrameLayout)((AdContainerHolder)this.target).binding.adContainer).setVisibility(View.VISIBLE);
                        // Unlike kind 29, the close image is built from the holder's context and
                        // reports taps with code 20. It is added after the container becomes
                        // visible and sits on top of the ad.
                        final ImageView imageView2 = new ImageView(((AdContainerHolder)this.target).getContext());
                        imageView2.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
                        imageView2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        imageView2.setImageResource(R.mipmap.ic_big_banner_close);
                        ((FrameLayout)((AdContainerHolder)this.target).binding.adContainer).addView(imageView2);
                        imageView2.setOnClickListener(new ClickHandler(this, 20));
                        return;
                    }
                    catch (Exception exception) {
                        return;
                    }
                }
                return;
            }
            // Kind 4 puts a banner into a container of the user screen. Unlike the other cases, it
            // adds no close image and does not first detach the ad from a current parent.
            case 4: {
                try {
                    final Fragment fragmentByTag = ((UserActivity)this.target).getSupportFragmentManager().findFragmentByTag(AdKeyConstants.FRAGMENT_TAG);
                    ((FrameLayout)((UserActivity)this.target).binding.ဪ).removeAllViews();
                    // If the fragment found under AdKeyConstants.FRAGMENT_TAG is a
                    // PlayControlFragment, the container is hidden; otherwise it is shown. The ad
                    // is added in both cases.
                    if (fragmentByTag != null && fragmentByTag instanceof PlayControlFragment) {
                        ((FrameLayout)((UserActivity)this.target).binding.ဪ).setVisibility(View.GONE);
                    }
                    else {
                        ((FrameLayout)((UserActivity)this.target).binding.ဪ).setVisibility(View.VISIBLE);
                    }
                    if (object instanceof AdView) {
                        ((FrameLayout)((UserActivity)this.target).binding.ဪ).addView((AdView)object);
                    }
                    if (object instanceof MaxAdView) {
                        ((FrameLayout)((UserActivity)this.target).binding.ဪ).addView((MaxAdView)object);
                    }
                    if (object instanceof com.anythink.banner.api.ATBannerView) {
                        ((FrameLayout)((UserActivity)this.target).binding.ဪ).addView((com.anythink.banner.api.ATBannerView)object);
                    }
                    return;
                }
                catch (Exception exception) {
                    return;
                }
            }
            // Kind 3 uses the ContentAdapter's binding, cast to Holder, and its second view as the
            // container. Placement follows kind 23, but with no context check and no close image.
            case 3: {
                try {
                    ((FrameLayout)((Holder)((ContentAdapter)this.target).binding).second).removeAllViews();
                    if (object instanceof ViewGroup && ((ViewGroup)object).getParent() != null) {
                        ((ViewGroup)((ViewGroup)object).getParent()).removeView((ViewGroup)object);
                    }
                    if (object instanceof NativeAd) {
                        // Templates here are inflated with the application context from Xixi1App
                        // rather than with a screen's context.
                        final AdListenerHolder inflateBigTemplate2 = AdListenerHolder.inflateBigTemplate(LayoutInflater.from(Xixi1App.getContext()));
                        ((TemplateView)inflateBigTemplate2.secondary).setStyles(new TemplateStyles());
                        ((TemplateView)inflateBigTemplate2.secondary).setNativeAd((NativeAd)object);
                        ((FrameLayout)((Holder)((ContentAdapter)this.target).binding).second).addView(inflateBigTemplate2.getRoot());
                    }
                    else {
                        if (object instanceof com.anythink.nativead.api.NativeAd) {
                            final com.anythink.nativead.api.NativeAd nativeAd2 = (com.anythink.nativead.api.NativeAd)object;
                            if (nativeAd2 != null) {
                                if (nativeAd2.isNativeExpress()) {
                                    final CategoryBinding inflate2 = CategoryBinding.inflate(LayoutInflater.from(Xixi1App.getContext()));
                                    nativeAd2.renderAdContainer((ATNativeView)inflate2.nativeView, null);
                                    nativeAd2.prepare((ATNativeView)inflate2.nativeView, new ATNativePrepareExInfo());
                                    ((FrameLayout)((Holder)((ContentAdapter)this.target).binding).second).addView((ATNativeView)inflate2.rootView);
                                }
                            }
                        }
                        else if (object instanceof MaxNativeAd) {
                            ((FrameLayout)((Holder)((ContentAdapter)this.target).binding).second).addView(AdManager.getInstance().appOpenLoader.detachedNativeAdView());
                        }
                        else if (object instanceof AdView) {
                            ((FrameLayout)((Holder)((ContentAdapter)this.target).binding).second).addView((AdView)object);
                        }
                        else if (object instanceof MaxAdView) {
                            ((FrameLayout)((Holder)((ContentAdapter)this.target).binding).second).addView((MaxAdView)object);
                        }
                        else if (object instanceof com.anythink.banner.api.ATBannerView) {
                            ((FrameLayout)((Holder)((ContentAdapter)this.target).binding).second).addView((com.anythink.banner.api.ATBannerView)object);
                        }
                    }
                    ((FrameLayout)((Holder)((ContentAdapter)this.target).binding).second).setVisibility(View.VISIBLE);
                    // Visibility is set after whichever branch ran, so a non-express native ad
                    // still leaves an empty, visible container.
                    return;
                }
                catch (Exception exception) {
                    return;
                }
            }
            // Kind 2 places nothing: the loaded object is ignored, and only the AdManager's
            // listener, if one is set, is told that an ad loaded.
            case 2: {
                final AdManager adManager = (AdManager)this.target;
                final AdListener2 adListener = adManager.adListener;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                return;
            }
        }
    }
}
