/*
 * Receives the outcome of an app-open ad load: a failure is logged and its numeric code goes to
 * the callback's onProgress, while a success is stored in the shared slot, handed to onResult and
 * then given a paid-event listener.
 */
package app.ads3;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads2.AdListenerHolder;
import app.core.Logger2;
import app.drawable.FontCallback;
import app.text.StringDecoder;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenSlot appOpenSlot;
    public final FontCallback callback;

    public AppOpenLoadCallback(AppOpenSlot appOpenSlot, FontCallback fontCallback) {
        this.appOpenSlot = appOpenSlot;
        this.callback = fontCallback;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadAdError.toString());
        this.callback.onProgress(loadAdError.getCode());
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        super.onAdLoaded(ad);
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The ad is stored before onResult so that code reached from the callback already finds it
        // in the slot.
        this.appOpenSlot.appOpenAd = ad;
        this.callback.onResult(ad);
        ad.setOnPaidEventListener(new AdListenerHolder(12, this, ad));
    }
}
