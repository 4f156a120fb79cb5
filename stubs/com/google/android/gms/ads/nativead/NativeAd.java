// Stand-in for the Google Mobile Ads SDK's NativeAd: a filled native ad (see AdLoader) with plain
// assets: a headline, a body and a call to action; no images, no video. Being filled, it reports one
// paid event to the paid-event listener that it is given, and tells its loader's AdListener of the
// impression when a view shows it.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import java.util.Collections;
import java.util.List;

import standin.AdFill;

public class NativeAd {
    private final String headline;
    private final AdListener adListener;

    public NativeAd(String headline, AdListener adListener) {
        this.headline = headline;
        this.adListener = adListener;
    }

    /** Called by the view that shows the ad. */
    public void shown() {
        if (adListener != null) {
            adListener.onAdImpression();
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return headline;
    }

    public String getAdvertiser() {
        return null;
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getPrice() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public MediaContent getMediaContent() {
        return () -> false;
    }

    public List<Image> getImages() {
        return Collections.emptyList();
    }

    public Image getIcon() {
        return null;
    }

    public ResponseInfo getResponseInfo() {
        return ResponseInfo.standIn();
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        AdFill.post(() -> listener.onPaidEvent(AdValue.standIn()));
    }

    public void destroy() {
    }
}
