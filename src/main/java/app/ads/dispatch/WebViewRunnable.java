/*
 * Defers a call that takes a WebView: action 0 passes it to a2.a and any other value to the static
 * helper of the Open Measurement viewability tracker.
 */
package app.ads.dispatch;

import android.webkit.WebView;

import com.inmobi.media.a2;
import com.smaato.sdk.core.openmeasurement.OMWebViewViewabilityTracker;

public final class WebViewRunnable implements Runnable {
    public final int action;
    public final WebView view;

    public WebViewRunnable(WebView webView, int i) {
        this.action = i;
        this.view = webView;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                a2.a(this.view);
                return;
            default:
                OMWebViewViewabilityTracker.জ(this.view);
                return;
        }
    }
}
