/*
 * Serves as both the paid-event and the reward listener for an ad held in an AppOpenSlot,
 * forwarding revenue data and earned rewards to a FontCallback. Revenue details are read from the
 * slot's rewardedInterstitialAd, so that field must be set when a paid event arrives.
 */
package app.ads3;

import app.core.Logger2;
import app.drawable.FontCallback;
import app.text.StringDecoder;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardPaidListener implements OnPaidEventListener, OnUserEarnedRewardListener {

  public final AppOpenSlot slot;
  public final FontCallback listener;

  public RewardPaidListener(AppOpenSlot appOpenSlot, FontCallback rewardListener) {
    this.slot = appOpenSlot;
    this.listener = rewardListener;
  }

  @Override
  public void onPaidEvent(AdValue adValue) {
    if (adValue != null) {
      Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adValue.getValueMicros());
      final ResponseInfo responseInfo = slot.rewardedInterstitialAd.getResponseInfo();
      final AdapterResponseInfo loadedAdapterResp = responseInfo.getLoadedAdapterResponseInfo();
      // Without loaded-adapter info the event is only logged and nothing reaches the listener.
      if(loadedAdapterResp != null){
        String adSourceName = loadedAdapterResp.getAdSourceName();
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceName);
        // The value stays in micros, so 1,500,000 means 1.5 units of the given currency code.
        this.listener.logEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                adSourceName,
                adValue.getValueMicros(),
                adValue.getCurrencyCode(),
                adValue.getPrecisionType(),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
      }
    }
  }

  /**
   * An earned reward is passed on as onStop; the reward item itself is ignored.
   */
  @Override
  public void onUserEarnedReward(RewardItem rewardItem) {
    Logger2.debug(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    listener.onStop();
  }
}
