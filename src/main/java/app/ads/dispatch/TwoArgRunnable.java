/*
 * Pairs a receiver and an argument with an integer selector so one Runnable class can defer thirty
 * different two-value calls, mostly static helpers that take an SDK object plus a payload such as
 * an error, an ad or a string. run casts both values to the types the chosen case expects and
 * forwards them. Neither value is checked, so a wrong pairing of selector and types surfaces only
 * as a ClassCastException when the runnable executes. Selectors 0 to 28 have their own case and
 * every other value runs the default.
 */
package app.ads.dispatch;

import android.content.Context;
import android.view.WindowInsets;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.E0;
import com.inmobi.media.Xb;
import com.inmobi.media.p1;
import com.inmobi.media.rc;
import com.inmobi.media.s0;
import com.inmobi.media.v3;
import com.inmobi.media.w0;
import com.inmobi.media.w5;
import com.inmobi.media.ya;
import com.inmobi.media.z7;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.ironsource.af;
import com.ironsource.bm;
import com.ironsource.cf;
import com.ironsource.e6;
import com.ironsource.ef;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.fp;
import com.ironsource.g6;
import com.ironsource.gh;
import com.ironsource.kh;
import com.ironsource.lh;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.uf;
import com.unity3d.ironsourceads.banner.BannerAdView;
import com.unity3d.ironsourceads.interstitial.InterstitialAd;
import com.unity3d.ironsourceads.rewarded.RewardedAd;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdSize;
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class TwoArgRunnable implements Runnable {
    public final int action;
    /**
     * First value; usually the object whose class owns the called method, but in cases 5 to 7 it
     * is a payload (WindowInsets, Integer or Map), in case 11 a listener and in the default case
     * the error.
     */
    public final Object receiver;
    /**
     * Second value; in cases 5 to 7 a Context, in the default case the kh instance.
     */
    public final Object argument;

    /**
     * Unlike ActionRunnable, the selector comes first here.
     */
    public TwoArgRunnable(int action, Object target, Object param) {
        this.action = action;
        this.receiver = target;
        this.argument = param;
    }

    @Override
    public final void run() {
        int i = this.action;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (i) {
            case 0:
                // Cases 0 to 4 all call the overloaded rc.a; the cast on the argument decides
                // which overload is bound, so the selector must match the argument's runtime type,
                // for example a byte[] with 0 and a String with 1.
                rc.a((rc) receiver, (byte[]) argument);
                return;
            case 1:
                rc.a((rc) receiver, (String) argument);
                return;
            case 2:
                rc.a((rc) receiver, (p1) argument);
                return;
            case 3:
                rc.a((rc) receiver, (Xb) argument);
                return;
            case 4:
                rc.a((rc) receiver, (AdMetaInfo) argument);
                return;
            case 5:
                v3.b((WindowInsets) receiver, (Context) argument);
                return;
            case 6:
                v3.a((Integer) receiver, (Context) argument);
                return;
            case 7:
                v3.a((Map) receiver, (Context) argument);
                return;
            case 8:
                w0.a((z7) receiver, (E0) argument);
                return;
            case 9:
                w5.a((w5) receiver, (s0) argument);
                return;
            case 10:
                ya.a((ya) receiver, (String) argument);
                return;
            case 11:
                InMobiSdk.c((SdkInitializationListener) receiver, (String) argument);
                return;
            case 12:
                af.భ((af) receiver, (IronSourceError) argument);
                return;
            case 13:
                bm.জ((bm) receiver, (IronSourceError) argument);
                return;
            case 14:
                bm.ಪ((bm) receiver, (RewardedAd) argument);
                return;
            case 15:
                cf.ಪ((cf) receiver, (IronSourceError) argument);
                return;
            case 16:
                cf.জ((cf) receiver, (uf) argument);
                return;
            case 17:
                e6.জ((e6) receiver, (IronSourceError) argument);
                return;
            case 18:
                ef.জ((ef) receiver, (InterstitialAd) argument);
                return;
            case 19:
                ef.ಪ((ef) receiver, (IronSourceError) argument);
                return;
            case 20:
                // The receiver is itself a Runnable and the argument a CountDownLatch, both passed
                // to the thread manager helper.
                IronSourceThreadManager.ಪ((Runnable) receiver, (CountDownLatch) argument);
                return;
            case 21:
                fp.ಪ((fp) receiver, (TestSuiteActivity) argument);
                return;
            case 22:
                g6.ಪ((g6) receiver, (IronSourceError) argument);
                return;
            case 23:
                g6.জ((g6) receiver, (BannerAdView) argument);
                return;
            case 24:
                gh.భ((gh) receiver, (LevelPlayBannerAdViewListener) argument);
                return;
            case 25:
                gh.જ((gh) receiver, (String) argument);
                return;
            case 26:
                gh.ಪ((gh) receiver, (LevelPlayAdError) argument);
                return;
            case 27:
                gh.ณ((gh) receiver, (LevelPlayAdSize) argument);
                return;
            case 28:
                kh.ဪ((kh) receiver, (lh) argument);
                return;
            // The default reverses the usual order: the error comes from receiver and the kh
            // instance from argument, so callers build this case with the values swapped compared
            // with case 28.
            default:
                kh.ჟ((IronSourceError) receiver, (kh) argument);
                return;
        }
    }
}
