/*
 * Packs one target object with an integer selector so a single Runnable class can stand for thirty
 * different deferred calls into several ad SDKs. run switches on the selector, casts the target to
 * the type that case expects and hands it to a static or instance method of the matching class.
 * The caller must pair each selector with a target of the right runtime type, because a mismatch
 * only surfaces as a ClassCastException when the runnable finally executes, on whatever thread or
 * handler runs it. Selectors 0 to 28 have their own case and every other value falls to the
 * default branch.
 */
package app.ads.dispatch;

import android.net.Network;

import com.inmobi.media.K1;
import com.inmobi.media.K9;
import com.inmobi.media.N;
import com.inmobi.media.O0;
import com.inmobi.media.S2;
import com.inmobi.media.b;
import com.inmobi.media.cd;
import com.inmobi.media.d4;
import com.inmobi.media.dd;
import com.inmobi.media.f1;
import com.inmobi.media.j1;
import com.inmobi.media.k;
import com.inmobi.media.n0;
import com.inmobi.media.o0;
import com.inmobi.media.q1;
import com.inmobi.media.s1;
import com.inmobi.media.u2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.inmobi.unifiedId.InMobiUserDataModel;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.kwai.network.a.fl;
import com.kwai.network.a.lo;
import com.kwai.network.a.ro;
import com.kwai.network.a.sl;
import com.kwai.network.a.t7;
import com.kwai.network.library.switchconfig.model.AllianceSwitchModel;
import com.kwai.network.sdk.api.KwaiInitCallback;
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler;
import com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo;
import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.locationaware.LocationAwareGdprImpl;
import com.smaato.sdk.core.locationaware.LocationAwareLgpdImpl;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public final class ActionRunnable implements Runnable {
    /**
     * Fixed at construction; 0 to 28 pick a specific call, and any other value, negative ones
     * included, runs the default branch.
     */
    public final int action;
    /**
     * Untyped payload whose runtime type must match the cast in the selected case; a null passes
     * the cast, but the cases that call an instance method on it (19, 20, 26, 28 and default) then
     * throw NullPointerException.
     */
    public final Object target;

    /**
     * Arguments are stored as given; nothing is checked until run.
     */
    public ActionRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.action;
        Object target = this.target;
        switch (i) {
            case 0:
                K1.a((K1) target);
                return;
            case 1:
                K9.b((JSONObject) target);
                return;
            case 2:
                N.a((N) target);
                return;
            case 3:
                O0.a((O0) target);
                return;
            case 4:
                S2.b((Network) target);
                return;
            case 5:
                b.b((b) target);
                return;
            case 6:
                cd.a((dd) target);
                return;
            case 7:
                d4.a((d4) target);
                return;
            case 8:
                f1.b((k) target);
                return;
            case 9:
                j1.a((j1) target);
                return;
            case 10:
                n0.a((o0) target);
                return;
            case 11:
                q1.a((q1) target);
                return;
            case 12:
                s1.a((s1) target);
                return;
            case 13:
                u2.a((List) target);
                return;
            case 14:
                InMobiUnifiedIdService.a((InMobiUserDataModel) target);
                return;
            case 15:
                InMobiUnifiedIdService.b((InMobiUnifiedIdInterface) target);
                return;
            case 16:
                // The target here is a CountDownLatch rather than an instance of the called class;
                // TwoArgRunnable case 20 pairs a latch with a Runnable for the same manager class.
                IronSourceThreadManager.জ((CountDownLatch) target);
                return;
            case 17:
                LevelPlayNativeAd.ဪ((LevelPlayNativeAd) target);
                return;
            case 18:
                fl.Ꮻ((fl) target);
                return;
            case 19:
                ((KwaiInitCallback) target).onSuccess();
                return;
            case 20:
                ((lo) target).d();
                return;
            case 21:
                ro.ಪ((ro) target);
                return;
            case 22:
                ro.b((AllianceSwitchModel) target);
                return;
            case 23:
                sl.ಪ((sl) target);
                return;
            case 24:
                t7.a((Throwable) target);
                return;
            case 25:
                AppBackgroundAwareHandler.জ((AppBackgroundAwareHandler) target);
                return;
            case 26:
                ((GoogleAdvertisingClientInfo) target).fetchGAIDandTrackingEnabled();
                return;
            case 27:
                ProcessLifecycleOwner.ಪ((ProcessLifecycleOwner) target);
                return;
            case 28:
                ((LocationAwareGdprImpl) target).checkConsentCountry();
                return;
            // Catch-all for every unlisted selector, for example 29 or -1; unless the target
            // really is a LocationAwareLgpdImpl, a wrong selector fails here with a
            // ClassCastException instead of being ignored.
            default:
                ((LocationAwareLgpdImpl) target).checkConsentCountry();
                return;
        }
    }
}
