/*
 * Adapts ad SDK callbacks for two kinds of client, chosen by the kind field that the constructors
 * set. Kinds 0 and 1 pair an AppOpenSlot with a FontCallback. Each of their events calls the
 * superclass handler, usually writes a Logger2 line, and maps to a FontCallback step: click to
 * onStarted, close to onReset, load failure to onProgress with the error code, impression to
 * onFinished, and, for kind 0 only, load to onResult with the slot's adView. Kind 2 pairs an
 * AbstractAdViewAdapter with a MediationNativeListener and relays events to the listener with the
 * adapter first; native results arrive through zza, zzb and zzc.
 */
package app.ads3;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.zzf;
import com.google.android.gms.ads.formats.zzg;
import com.google.android.gms.ads.formats.zzi;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.internal.ads.zzbgt;
import app.core.Logger2;
import app.drawable.FontCallback;
import app.text.StringDecoder;

/**
 * Ad listener shared by three uses, chosen by {@code kind}: kinds 0 and 1 log events and
 * forward them to a {@link FontCallback}; kind 2 relays them to a {@link MediationNativeListener}.
 */
public final class AdListenerAdapter
extends AdListener
implements zzi,
zzg,
zzf {
   /**
    * Picks the branch in every callback switch. Only 0 and 1 have their own cases, so any other
    * value takes the default branch, which casts the fields as the kind-2 constructor set them.
    */
   public final int kind;
   /**
    * Holds the AbstractAdViewAdapter for kind 2 but the FontCallback for kinds 0 and 1, so each
    * branch must cast it to match its kind.
    */
   public final Object target;
   /**
    * Holds the MediationNativeListener for kind 2 but the AppOpenSlot for kinds 0 and 1; the
    * kind-0 load path reads the slot's adView from it.
    */
   public final Object listener;

   public AdListenerAdapter(AbstractAdViewAdapter abstractAdViewAdapter, MediationNativeListener mediationNativeListener) {
      super();
      this.kind = 2;
      this.target = abstractAdViewAdapter;
      this.listener = mediationNativeListener;
   }

   public AdListenerAdapter(AppOpenSlot appOpenSlot, FontCallback fontCallback, int kind) {
      super();
      this.kind = kind;
      this.listener = appOpenSlot;
      this.target = fontCallback;
   }

   @Override
   public final void onAdClicked() {
      // Kinds 0 and 1 behave the same here: case 0 leaves the switch and runs the code after it,
      // while case 1 repeats that code inline.
      switch (this.kind) {
         default: {
            ((MediationNativeListener)this.listener).onAdClicked((AbstractAdViewAdapter)this.target);
            return;
         }
         case 1: {
            super.onAdClicked();
            Logger2.info(Logger2.errorTag, StringDecoder.of(new byte[]{}, new byte[]{}));
            ((FontCallback)this.target).onStarted();
            return;
         }
         case 0: 
      }
      super.onAdClicked();
      Logger2.info(Logger2.errorTag, StringDecoder.of(new byte[]{}, new byte[]{}));
      ((FontCallback)this.target).onStarted();
   }

   @Override
   public final void onAdClosed() {
      switch (this.kind) {
         default: {
            ((MediationNativeListener)this.listener).onAdClosed((AbstractAdViewAdapter)this.target);
            return;
         }
         case 1: {
            super.onAdClosed();
            Logger2.info(Logger2.errorTag, StringDecoder.of(new byte[]{}, new byte[]{}));
            ((FontCallback)this.target).onReset();
            return;
         }
         case 0: 
      }
      super.onAdClosed();
      Logger2.info(Logger2.errorTag, StringDecoder.of(new byte[]{}, new byte[]{}));
      ((FontCallback)this.target).onReset();
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError loadAdError) {
      switch (this.kind) {
         default: {
            ((MediationNativeListener)this.listener).onAdFailedToLoad((AbstractAdViewAdapter)this.target, loadAdError);
            return;
         }
         case 1: {
            super.onAdFailedToLoad(loadAdError);
            // Unlike kind 0 below, kind 1 logs at error level and appends the numeric code to the
            // message; both kinds then pass that same code to onProgress.
            Logger2.error(Logger2.errorTag, StringDecoder.of(new byte[]{}, new byte[]{}) + loadAdError.getCode());
            ((FontCallback)this.target).onProgress(loadAdError.getCode());
            return;
         }
         case 0: 
      }
      super.onAdFailedToLoad(loadAdError);
      Logger2.info(Logger2.errorTag, StringDecoder.of(new byte[]{}, new byte[]{}));
      ((FontCallback)this.target).onProgress(loadAdError.getCode());
   }

   @Override
   public final void onAdImpression() {
      switch (this.kind) {
         default: {
            ((MediationNativeListener)this.listener).onAdImpression((AbstractAdViewAdapter)this.target);
            return;
         }
         case 1: {
            super.onAdImpression();
            Logger2.info(Logger2.errorTag, StringDecoder.of(new byte[]{}, new byte[]{}));
            ((FontCallback)this.target).onFinished();
            return;
         }
         case 0: 
      }
      super.onAdImpression();
      Logger2.info(Logger2.errorTag, StringDecoder.of(new byte[]{}, new byte[]{}));
      ((FontCallback)this.target).onFinished();
   }

   @Override
   public final void onAdLoaded() {
      // Kind 2 reports nothing here; its only onAdLoaded call to the listener is in zza. Kind 1
      // only calls the superclass, so kind 0 is the only kind that hands a result to the
      // FontCallback.
      switch (this.kind) {
         default: {
            return;
         }
         case 1: {
            super.onAdLoaded();
            return;
         }
         case 0: 
      }
      super.onAdLoaded();
      Logger2.info(Logger2.errorTag, StringDecoder.of(new byte[]{}, new byte[]{}));
      ((FontCallback)this.target).onResult(((AppOpenSlot)this.listener).adView);
   }

   @Override
   public final void onAdOpened() {
      // On open, neither kind 0 nor kind 1 calls the FontCallback; kind 1 only adds a log line.
      switch (this.kind) {
         default: {
            ((MediationNativeListener)this.listener).onAdOpened((AbstractAdViewAdapter)this.target);
            return;
         }
         case 1: {
            super.onAdOpened();
            Logger2.info(Logger2.errorTag, StringDecoder.of(new byte[]{}, new byte[]{}));
            return;
         }
         case 0: 
      }
      super.onAdOpened();
   }

   @Override
   public final void onAdSwipeGestureClicked() {
      // Every kind ends in the superclass call, so the switch adds no work of its own for any
      // kind.
      switch (this.kind) {
         default: {
            super.onAdSwipeGestureClicked();
            return;
         }
         case 0: 
      }
      super.onAdSwipeGestureClicked();
   }

   /**
    * Wraps the native ad in a UnifiedNativeAdMapper and reports it as loaded, with the adapter as
    * source. The casts here and in zzb and zzc assume the kind-2 constructor. With kinds 0 and 1
    * the listener field holds an AppOpenSlot, and the cast throws ClassCastException.
    */
   @Override
   public final void zza(UnifiedNativeAd unifiedNativeAd) {
      com.google.ads.mediation.UnifiedNativeAdMapper mapped = new com.google.ads.mediation.UnifiedNativeAdMapper(unifiedNativeAd);
      ((MediationNativeListener)this.listener).onAdLoaded((AbstractAdViewAdapter)this.target, mapped);
   }

   /**
    * Forwards the custom ad and its accompanying string to the listener's zze, with the adapter
    * first.
    */
   @Override
   public final void zzb(zzbgt customAd, String text) {
      ((MediationNativeListener)this.listener).zze((AbstractAdViewAdapter)this.target, customAd, text);
   }

   /**
    * Forwards the custom ad alone to the listener's zzd, with the adapter first.
    */
   @Override
   public final void zzc(zzbgt customAd) {
      ((MediationNativeListener)this.listener).zzd((AbstractAdViewAdapter)this.target, customAd);
   }
}
