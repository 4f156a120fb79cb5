/*
 * Handles the result of an interstitial load for one slot, keeping the slot's interstitialAd field
 * in step with the outcome and telling the listener.
 */
package app.ads3;

import app.ads2.AdListenerHolder;
import app.core.Logger2;
import app.drawable.FontCallback;
import app.text.StringDecoder;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AppOpenSlot owner;
    public final FontCallback listener;

    public InterstitialLoadCallback(AppOpenSlot owner, FontCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.toString());
        // The listener gets the numeric load error code before the slot is cleared.
        listener.onProgress(adError.getCode());
        owner.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Stored before onResult so the listener can already read the ad from the slot; the
        // paid-event listener is attached only afterwards.
        this.owner.interstitialAd = interstitialAd;
        listener.onResult(interstitialAd);
        interstitialAd.setOnPaidEventListener(new AdListenerHolder(13, this, interstitialAd));
    }
}
