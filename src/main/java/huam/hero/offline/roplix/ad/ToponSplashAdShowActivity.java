/*
 * A full-screen activity that shows an already loaded TopOn splash ad. It takes the waterfall from
 * SplashCallbackHolder and finishes at once when there is no waterfall or no ready ad. Otherwise
 * it wraps the waterfall's listener so that onReset and onValue also close this activity before
 * passing on, while the other three events pass straight through. The ad is then shown into a bare
 * FrameLayout that fills the screen.
 */
package huam.hero.offline.roplix.ad;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.anythink.splashad.api.ATSplashAd;

import app.ads3.WaterfallAdManager;
import app.drawable.FontCallback;
import base.BaseActivity;
import splash.SplashCallbackHolder;

/**
 * Shows the TopOn splash ad that a waterfall loaded, full screen, and closes once the ad is closed or
 * fails; the waterfall's listener hears of it as before.
 */
public class ToponSplashAdShowActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        FontCallback holder = SplashCallbackHolder.getInstance().callback;
        WaterfallAdManager waterfall = holder instanceof WaterfallAdManager ? (WaterfallAdManager) holder : null;
        ATSplashAd ad = waterfall == null ? null : (ATSplashAd) waterfall.getToponAds().Ꭾ;
        // A missing ad or one that is not ready ends the activity with nothing shown, and the
        // waterfall's listener stays unchanged.
        if (ad == null || !ad.isAdReady()) {
            finish();
            return;
        }
        // The old listener is kept so each event still reaches it; it may be null, hence the
        // checks below.
        final FontCallback next = waterfall.getListener();
        waterfall.setListener(new FontCallback() {
            @Override
            public void onReset() {
                // finish comes before the hand-on, so the activity is already closing when the old
                // listener runs.
                finish();
                if (next != null) {
                    next.onReset();
                }
            }

            @Override
            public void onValue(Object o) {
                finish();
                if (next != null) {
                    next.onValue(o);
                }
            }

            @Override
            public void onStarted() {
                if (next != null) {
                    next.onStarted();
                }
            }

            @Override
            public void onFinished() {
                if (next != null) {
                    next.onFinished();
                }
            }

            @Override
            public void onStop() {
                if (next != null) {
                    next.onStop();
                }
            }
        });
        // The ad is shown only after the wrapper is in place, so no event of this showing misses
        // it.
        ad.show(this, container);
    }
}
