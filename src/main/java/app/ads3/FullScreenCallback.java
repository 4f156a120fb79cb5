/*
 * Turns Google Mobile Ads full-screen events into either ad-slot bookkeeping or mediation
 * callbacks, depending on kind. The first constructor takes a slot, a manager and the caller's
 * kind. Going by which slot field each kind clears, 0 is rewarded, 1 rewarded interstitial, 2
 * interstitial and 3 app open. The second constructor fixes kind at 4 and keeps an interstitial
 * adapter with its listener. For kinds 0 to 3 the manager is cast to FontCallback in every event,
 * so it must implement that interface. Kind 4 forwards open and close to the mediation listener
 * and leaves the other events to the base class.
 */
package app.ads3;

import app.core.Logger2;
import app.drawable.FontCallback;
import app.text.StringDecoder;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class FullScreenCallback extends FullScreenContentCallback {
    // 0-3 select the ad slot; 4 wraps a mediation interstitial adapter and its listener
    public final int kind;
    /**
     * Kinds 0-3 keep the AppOpenSlot here and the manager in target; kind 4 keeps the mediation
     * listener here and the adapter in target, the reverse of its constructor's argument order.
     */
    public final Object source;
    public final Object target;

    public FullScreenCallback(AppOpenSlot affectedAppOpen, WaterfallAdManager adManager, int kind) {
        super();
        this.kind = kind;
        this.source = affectedAppOpen;
        this.target = adManager;
    }

    public FullScreenCallback(AbstractAdViewAdapter affectedAdapter, MediationInterstitialListener mListener) {
        super();
        this.kind = 4;
        this.source = mListener;
        this.target = affectedAdapter;
    }

    /**
     * Every slot kind reports a click as onStarted on the manager; kind 4 does not pass the click
     * on to the mediation listener.
     */
    @Override
    public void onAdClicked() {
        Object tar = target;
        switch (kind) {
            case 0:
                Logger2.debug(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                ((FontCallback) tar).onStarted();
                break;
            case 1:
                Logger2.debug(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                ((FontCallback) tar).onStarted();
                break;
            case 2:
                Logger2.debug(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                ((FontCallback) tar).onStarted();
                break;
            case 3:
                Logger2.debug(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                ((FontCallback) tar).onStarted();
                break;
            default:
                super.onAdClicked();
                break;
        }
    }

    /**
     * Clears the slot field for the kind so the shown ad is not reused, and signals onReset. Kinds
     * 0 and 1 notify before clearing, while kinds 2 and 3 clear first, so an onReset handler sees
     * the field still set only for 0 and 1.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        Object sor = source;
        Object tar = target;
        switch (kind) {
            case 0:
                Logger2.debug(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                ((FontCallback) tar).onReset();
                ((AppOpenSlot) sor).rewardedAd = null;
                break;
            case 1:
                Logger2.debug(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                ((FontCallback) tar).onReset();
                ((AppOpenSlot) sor).rewardedInterstitialAd = null;
                break;
            case 2:
                Logger2.debug(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                ((AppOpenSlot) sor).interstitialAd = null;
                ((FontCallback) tar).onReset();
                break;
            case 3:
                Logger2.debug(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                ((AppOpenSlot) sor).appOpenAd = null;
                ((FontCallback) tar).onReset();
                break;
            // Kind 4 reports the dismissal to the mediation listener as onAdClosed for its
            // adapter.
            default:
                ((MediationInterstitialListener) sor).onAdClosed((AbstractAdViewAdapter) tar);
        }
    }

    /**
     * A show failure also drops the slot's ad. Only kinds 2 and 3 hand the AdError to the manager
     * through onValue. Kinds 0 and 1 just log and clear, and kind 0 leaves the error message out
     * of its log.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Object sor = source;
        Object tar = target;
        switch (kind) {
            case 0:
                Logger2.error(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                ((AppOpenSlot) sor).rewardedAd = null;
                break;
            case 1:
                Logger2.error(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getMessage());
                ((AppOpenSlot) sor).rewardedInterstitialAd = null;
                break;
            case 2:
                Logger2.error(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adError.getMessage());
                ((AppOpenSlot) sor).interstitialAd = null;
                ((FontCallback) tar).onValue(adError);
                break;
            case 3:
                Logger2.error(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getMessage());
                ((AppOpenSlot) sor).appOpenAd = null;
                ((FontCallback) tar).onValue(adError);
                break;
            default:
                // Kind 4 does not forward a show failure to the mediation listener.
                super.onAdFailedToShowFullScreenContent(adError);
        }
    }

    /**
     * Each slot kind reports the impression as onFinished; kind 4 leaves it to the base class.
     */
    @Override
    public void onAdImpression() {
        Object tar = target;
        switch (kind) {
            case 0:
                Logger2.debug(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                ((FontCallback) tar).onFinished();
                break;
            case 1:
                Logger2.debug(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                ((FontCallback) tar).onFinished();
                break;
            case 2:
                Logger2.debug(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                ((FontCallback) tar).onFinished();
                break;
            case 3:
                Logger2.debug(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                ((FontCallback) tar).onFinished();
                break;
            default:
                super.onAdImpression();
        }
    }

    /**
     * Slot kinds only log that the ad is showing; kind 4 tells the mediation listener the ad
     * opened.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0:
                Logger2.debug(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 1:
                Logger2.debug(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 2:
                Logger2.debug(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 3:
                Logger2.debug(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            default:
                ((MediationInterstitialListener) source).onAdOpened((AbstractAdViewAdapter) target);
        }
    }
}
