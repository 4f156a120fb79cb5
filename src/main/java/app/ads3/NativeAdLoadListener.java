/*
 * Hands each Google native ad that finishes loading to a FontCallback and then attaches a
 * paid-event listener to it.
 */
package app.ads3;

import com.google.android.gms.ads.nativead.NativeAd;

import app.core.Logger2;
import app.drawable.FontCallback;
import app.install.TaskHandler;
import app.text.StringDecoder;

public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final FontCallback callback;

    public NativeAdLoadListener(FontCallback callback) {
        this.callback = callback;
    }

    @Override public void onNativeAdLoaded(NativeAd nativeAd) {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.callback.onResult(nativeAd);
        // The callback receives the ad before any paid-event listener is set on it.
        nativeAd.setOnPaidEventListener(new TaskHandler(this, nativeAd, 13));
    }
}
