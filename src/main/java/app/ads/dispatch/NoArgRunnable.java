/*
 * Wraps fourteen argument-free static calls into several ad SDKs behind an integer selector, so a
 * single Runnable class can be posted for any of them. run switches on the selector; values 0 to
 * 13 have their own case and any other value runs the default.
 */
package app.ads.dispatch;

import com.inmobi.media.w2;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.ironsource.on;
import com.kwai.network.a.n5;
import com.kwai.network.a.sl;
import com.kwai.network.a.x6;
import com.smaato.sdk.core.util.fi.FunctionUtils;
import com.smaato.sdk.nativead.model.NativeSomaAdRequest;
import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;

public final class NoArgRunnable implements Runnable {
    public final int action;

    public NoArgRunnable(int action) {
        this.action = action;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                w2.a();
                return;
            case 1:
                InMobiSdk.b();
                return;
            case 2:
                InMobiUnifiedIdService.a();
                return;
            case 3:
                on.ဪ();
                return;
            case 4:
                sl.c();
                return;
            case 5:
                x6.a();
                return;
            case 6:
                n5.f();
                return;
            case 7:
                FunctionUtils.ဪ();
                return;
            case 8:
                NativeSomaAdRequest.জ();
                return;
            case 9:
                NativeSomaAdRequest.ಪ();
                return;
            // Selector 10 calls nothing: it breaks out of the switch and run returns at once.
            case 10:
                break;
            // Ends with break rather than return, which has the same effect because nothing
            // follows the switch.
            case 11:
                AnalyticsClient.ಪ();
                break;
            case 12:
                VungleThreadPoolExecutor.ಪ();
                return;
            case 13:
                VungleThreadPoolExecutor.জ();
                return;
            // Reached by every unlisted selector, negatives included.
            default:
                VungleThreadPoolExecutor.ဪ();
                return;
        }
    }
}
