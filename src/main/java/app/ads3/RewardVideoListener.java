/*
 * Turns AnyThink rewarded-video events into FontCallback calls. A load hands over the ad held by
 * host, and a load failure reports 0 through onProgress. A click maps to onStarted, play start to
 * onFinished plus a revenue event, reward to onStop, close to onReset, and play failure to onValue
 * with the error. The repeat-play, deep-link, download-confirm, reward-failure and play-end
 * callbacks only write a log line. The callback and host are fixed at construction and shared by
 * all events.
 */
package app.ads3;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import app.core.Logger2;
import app.drawable.FontCallback;
import app.text.StringDecoder;

public final class RewardVideoListener
implements ATRewardVideoExListener {
   /**
    * Read only when the ad loads, and its ۦ field must then hold the ATRewardVideoAd being loaded.
    */
   public final androidx.fragment.app.MultiKindHolder host;
   public final FontCallback callback;

   public RewardVideoListener(androidx.fragment.app.MultiKindHolder _host, FontCallback _callback) {
      this.host = _host;
      this.callback = _callback;
   }

   @Override
   public final void onAgainReward(ATAdInfo aTAdInfo) {
      Logger2.info(Logger2.errorTag, StringDecoder.of(new byte[]{}, new byte[]{}));
   }

   @Override
   public final void onAgainRewardFailed(ATAdInfo aTAdInfo) {
      Logger2.info(Logger2.errorTag, StringDecoder.of(new byte[]{}, new byte[]{}));
   }

   @Override
   public final void onDeeplinkCallback(ATAdInfo aTAdInfo, boolean success) {
      Logger2.info(Logger2.errorTag, StringDecoder.of(new byte[]{}, new byte[]{}));
   }

   @Override
   public final void onDownloadConfirm(Context context, ATAdInfo aTAdInfo, ATNetworkConfirmInfo aTNetworkConfirmInfo) {
      Logger2.info(Logger2.errorTag, StringDecoder.of(new byte[]{}, new byte[]{}));
   }

   @Override
   public final void onReward(ATAdInfo aTAdInfo) {
      // The callback runs before the log line is written, so an exception from onStop skips the
      // log.
      this.callback.onStop();
      Logger2.info(Logger2.errorTag, StringDecoder.of(new byte[]{}, new byte[]{}));
   }

   @Override
   public final void onRewardFailed(ATAdInfo aTAdInfo) {
      Logger2.info(Logger2.errorTag, StringDecoder.of(new byte[]{}, new byte[]{}));
   }

   @Override
   public final void onRewardedVideoAdAgainPlayClicked(ATAdInfo aTAdInfo) {
      Logger2.info(Logger2.errorTag, StringDecoder.of(new byte[]{}, new byte[]{}));
   }

   @Override
   public final void onRewardedVideoAdAgainPlayEnd(ATAdInfo aTAdInfo) {
      Logger2.info(Logger2.errorTag, StringDecoder.of(new byte[]{}, new byte[]{}));
   }

   @Override
   public final void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo aTAdInfo) {
      Logger2.info(Logger2.errorTag, StringDecoder.of(new byte[]{}, new byte[]{}));
   }

   @Override
   public final void onRewardedVideoAdAgainPlayStart(ATAdInfo aTAdInfo) {
      Logger2.info(Logger2.errorTag, StringDecoder.of(new byte[]{}, new byte[]{}));
   }

   @Override
   public final void onRewardedVideoAdClosed(ATAdInfo aTAdInfo) {
      Logger2.info(Logger2.errorTag, StringDecoder.of(new byte[]{}, new byte[]{}));
      this.callback.onReset();
   }

   @Override
   public final void onRewardedVideoAdFailed(AdError adError) {
      // The error code appears only in the log message; the callback always receives 0, whatever
      // the failure.
      Logger2.info(Logger2.errorTag, StringDecoder.of(new byte[]{}, new byte[]{}) + adError.getCode() + StringDecoder.of(new byte[]{}, new byte[]{}) + adError.getFullErrorInfo());
      this.callback.onProgress(0);
   }

   @Override
   public final void onRewardedVideoAdLoaded() {
      Logger2.info(Logger2.errorTag, StringDecoder.of(new byte[]{}, new byte[]{}));
      // If ۦ holds anything other than an ATRewardVideoAd, this cast throws ClassCastException and
      // onResult is never reached.
      ATRewardVideoAd aTRewardVideoAd = (ATRewardVideoAd)this.host.ۦ;
      this.callback.onResult(aTRewardVideoAd);
   }

   @Override
   public final void onRewardedVideoAdPlayClicked(ATAdInfo aTAdInfo) {
      Logger2.info(Logger2.errorTag, StringDecoder.of(new byte[]{}, new byte[]{}));
      this.callback.onStarted();
   }

   @Override
   public final void onRewardedVideoAdPlayEnd(ATAdInfo aTAdInfo) {
      Logger2.info(Logger2.errorTag, StringDecoder.of(new byte[]{}, new byte[]{}));
   }

   @Override
   public final void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo aTAdInfo) {
      Logger2.info(Logger2.errorTag, StringDecoder.of(new byte[]{}, new byte[]{}));
      // The whole AdError object is passed on, not just its code as on the load-failure path.
      this.callback.onValue(adError);
   }

   @Override
   public final void onRewardedVideoAdPlayStart(ATAdInfo aTAdInfo) {
      Logger2.info(Logger2.errorTag, StringDecoder.of(new byte[]{}, new byte[]{}));
      // After onFinished, the revenue event is logged with the network name, the currency and a
      // fixed 0. For example, a publisher revenue of 0.0025 is passed as 2500.0.
      this.callback.onFinished();
      // revenue is reported scaled by one million
      this.callback.logEvent(StringDecoder.of(new byte[]{}, new byte[]{}), aTAdInfo.getNetworkName(), aTAdInfo.getPublisherRevenue() * 1000000.0, aTAdInfo.getCurrency(), 0, StringDecoder.of(new byte[]{}, new byte[]{}), StringDecoder.of(new byte[]{}, new byte[]{}));
   }
}
