/*
 * Adapts a rewarded-ad EventListener to a single-method Consumer. A fixed integer code picks one
 * listener callback, which receives the accepted object cast to RewardedInterstitialAd.
 */
package rewarded;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;

public final class EventListenerConsumer implements Consumer {

    public final int callbackType;
    public final EventListener listener;

    public EventListenerConsumer(EventListener eventListener, int callbackType) {
        this.callbackType = callbackType;
        this.listener = eventListener;
    }

    @Override
    public final void accept(Object object) {
        // Codes 1 to 4 map to loaded, clicked, reward and closed. Case 0 has no body and falls out
        // of the switch to onAdTTLExpired below. Any other value, such as 5 or -1, goes to
        // onAdStarted, and an argument of the wrong type throws ClassCastException.
        switch (this.callbackType) {
            default: {
                this.listener.onAdStarted((RewardedInterstitialAd)object);
                return;
            }
            case 4: {
                this.listener.onAdClosed((RewardedInterstitialAd)object);
                return;
            }
            case 3: {
                this.listener.onAdReward((RewardedInterstitialAd)object);
                return;
            }
            case 2: {
                this.listener.onAdClicked((RewardedInterstitialAd)object);
                return;
            }
            case 1: {
                this.listener.onAdLoaded((RewardedInterstitialAd)object);
                return;
            }
            case 0: 
        }
        this.listener.onAdTTLExpired((RewardedInterstitialAd)object);
    }
}
