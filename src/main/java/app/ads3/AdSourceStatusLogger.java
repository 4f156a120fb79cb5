/*
 * Logs each ad-source attempt, bidding outcome and load outcome that the AnyThink SDK reports.
 * Each entry goes through Logger2 at info level, with the ad info's toString text appended to the
 * message. The two failure callbacks write a second line holding the error's full error info. No
 * state is kept and nothing else is called.
 */
package app.ads3;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;
import app.core.Logger2;
import app.text.StringDecoder;

public final class AdSourceStatusLogger
implements ATAdSourceStatusListener {
   @Override
   public final void onAdSourceAttempt(ATAdInfo aTAdInfo) {
      Logger2.info(Logger2.errorTag, StringDecoder.of(new byte[]{}, new byte[]{}) + aTAdInfo.toString());
   }

   @Override
   public final void onAdSourceBiddingAttempt(ATAdInfo aTAdInfo) {
      Logger2.info(Logger2.errorTag, StringDecoder.of(new byte[]{}, new byte[]{}) + aTAdInfo.toString());
   }

   @Override
   public final void onAdSourceBiddingFail(ATAdInfo aTAdInfo, AdError adError) {
      // Each failure writes two entries: first the ad info, then the error's full description.
      Logger2.info(Logger2.errorTag, StringDecoder.of(new byte[]{}, new byte[]{}) + aTAdInfo.toString());
      Logger2.info(Logger2.errorTag, StringDecoder.of(new byte[]{}, new byte[]{}) + adError.getFullErrorInfo());
   }

   @Override
   public final void onAdSourceBiddingFilled(ATAdInfo aTAdInfo) {
      Logger2.info(Logger2.errorTag, StringDecoder.of(new byte[]{}, new byte[]{}) + aTAdInfo.toString());
   }

   @Override
   public final void onAdSourceLoadFail(ATAdInfo aTAdInfo, AdError adError) {
      // Same two-entry layout as the bidding failure above.
      Logger2.info(Logger2.errorTag, StringDecoder.of(new byte[]{}, new byte[]{}) + aTAdInfo.toString());
      Logger2.info(Logger2.errorTag, StringDecoder.of(new byte[]{}, new byte[]{}) + adError.getFullErrorInfo());
   }

   @Override
   public final void onAdSourceLoadFilled(ATAdInfo aTAdInfo) {
      Logger2.info(Logger2.errorTag, StringDecoder.of(new byte[]{}, new byte[]{}) + aTAdInfo.toString());
   }
}
