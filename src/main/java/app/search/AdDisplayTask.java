/*
 * In mode 0, places a loaded ad object into the search fragment's ad container and lays a close
 * button over it; any other mode does nothing. The container is emptied first. The ad is then
 * turned into a view according to its runtime type: a Google Mobile Ads native ad or banner, an
 * AnyThink native ad or banner, or an AppLovin MAX native ad or banner. Finally the container is
 * made visible and a close image is appended last. That button's clicks go to a ClickHandler built
 * with this task and code 25.
 */
package app.search;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.view.View;
import android.view.ViewGroup;

import app.drawable.FontCallback;
import app.ads2.AdListenerHolder;
import styles.TemplateStyles;
import app.db.binding.CategoryBinding;
import app.ads3.AdManager;
import app.click.ClickHandler;

import com.anythink.banner.api.ATBannerView;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativeView;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.uband.mp3.and.R;

public final class AdDisplayTask extends FontCallback {
  /**
   * Selects what onResult does; only 0 does any work.
   */
  public final int mode;
  public final SearchFragment owner;

  public AdDisplayTask(SearchFragment owner, int mode) {
    super();
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final void onResult(Object arg) {
    Object mixed = arg;
    int i = this.mode;
    app.search.SearchFragment targetFragment2 = this.owner;
    switch (i) {
      case 0:
        // Skipped when the fragment has no context, because the close ImageView and the layout
        // inflaters need one. Any exception while building the views is caught and dropped, so the
        // container can be left empty or only partly filled.
        if ((targetFragment2.getContext()) != null) {
          try {
            ((FrameLayout) ((androidx.fragment.app.MultiKindHolder) targetFragment2.binding.adContainer).ۦ).removeAllViews();
            // Android throws IllegalStateException when addView is given a child that already has
            // a parent, so a view ad still attached elsewhere is detached first.
            if (mixed instanceof ViewGroup) {
              if ((((ViewGroup) mixed).getParent()) != null) {
                ((ViewGroup) ((ViewGroup) mixed).getParent()).removeView(((ViewGroup) mixed));
              }
            }
            // Google native ads are wrapped in an inflated big TemplateView with default
            // TemplateStyles.
            if (mixed instanceof NativeAd) {
              AdListenerHolder bigTemplate2 = AdListenerHolder.inflateBigTemplate((targetFragment2.getLayoutInflater()));
              ((TemplateView) bigTemplate2.secondary).setStyles(new TemplateStyles());
              ((TemplateView) bigTemplate2.secondary).setNativeAd(((NativeAd) mixed));
              ((FrameLayout) ((androidx.fragment.app.MultiKindHolder) targetFragment2.binding.adContainer).ۦ).addView(bigTemplate2.getRoot());
            } else if (mixed instanceof com.anythink.nativead.api.NativeAd) {
              com.anythink.nativead.api.NativeAd nativeAd = (com.anythink.nativead.api.NativeAd) mixed;
              if (nativeAd != null) {
                // Only express AnyThink native ads are rendered. A non-express one adds nothing,
                // yet the container is still shown with just the close button.
                if (nativeAd.isNativeExpress()) {
                  CategoryBinding cellBinding = CategoryBinding.inflate(targetFragment2.getLayoutInflater());
                  ((com.anythink.nativead.api.NativeAd) mixed).renderAdContainer(((ATNativeView) cellBinding.nativeView), (null));
                  // The ad is rendered into the native view and prepared with an empty extra-info
                  // object. It is the inflated container, not the native view itself, that is
                  // added to the ad container.
                  ATNativePrepareExInfo userInfo = new ATNativePrepareExInfo();
                  ((com.anythink.nativead.api.NativeAd) mixed).prepare(((ATNativeView) cellBinding.nativeView), (userInfo));
                  ((FrameLayout) ((androidx.fragment.app.MultiKindHolder) targetFragment2.binding.adContainer).ۦ).addView(((ATNativeView) cellBinding.container));
                }
              }
            } else if (mixed instanceof MaxNativeAd) {
              ((FrameLayout) ((androidx.fragment.app.MultiKindHolder) targetFragment2.binding.adContainer).ۦ).addView((AdManager.getInstance()).appOpenLoader.detachedNativeAdView());
            } else if (mixed instanceof AdView) {
              ((FrameLayout) ((androidx.fragment.app.MultiKindHolder) targetFragment2.binding.adContainer).ۦ).addView(((AdView) mixed));
            } else if (mixed instanceof MaxAdView) {
              ((FrameLayout) ((androidx.fragment.app.MultiKindHolder) targetFragment2.binding.adContainer).ۦ).addView(((MaxAdView) mixed));
            } else if (mixed instanceof ATBannerView) {
              ((FrameLayout) ((androidx.fragment.app.MultiKindHolder) targetFragment2.binding.adContainer).ۦ).addView(((ATBannerView) mixed));
            }
            ((FrameLayout) ((androidx.fragment.app.MultiKindHolder) targetFragment2.binding.adContainer).ۦ).setVisibility(View.VISIBLE);
            // Added after the ad so it draws on top in the FrameLayout. Wrap_content with
            // CENTER_INSIDE keeps the icon at its natural size, and with no gravity set it sits in
            // the top-start corner.
            ImageView imageView = new ImageView(targetFragment2.getContext());
            imageView.setLayoutParams(new FrameLayout.LayoutParams((ViewGroup.LayoutParams.WRAP_CONTENT), (ViewGroup.LayoutParams.WRAP_CONTENT)));
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(R.mipmap.ic_big_banner_close);
            ((FrameLayout) ((androidx.fragment.app.MultiKindHolder) targetFragment2.binding.adContainer).ۦ).addView(imageView);
            // The action that code 25 triggers is decided inside ClickHandler, which also receives
            // this task.
            imageView.setOnClickListener(new ClickHandler(this, 25));
          } catch (Exception e) {
          }
        }
        return;
      default:
        return;
    }
  }
}
