// Stand-in for the Mediation Test Suite's ad loader of one config: জ(activity) loads a test ad of the
// config's unit (here: an interstitial) and tells the listener; ဪ(activity) drops it.
package app.testsuite;

import android.app.Activity;

import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig;
import com.google.android.ads.mediationtestsuite.dataobjects.TestResult;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.callback.AdLoadListener;

public class AdLoader {
    public final NetworkConfig config;
    public final AdLoadListener listener;
    public Object loadedAd;

    public AdLoader(NetworkConfig config, AdLoadListener listener) {
        this.config = config;
        this.listener = listener;
    }

    /** Loads the test ad. */
    public void জ(Activity activity) {
        InterstitialAd.load(activity, config.adapter.adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                loaded(ad);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                failed(error);
            }
        });
    }

    /** Shows (for full-screen formats) or drops the loaded ad. */
    public void ဪ(Activity activity) {
        if (loadedAd instanceof InterstitialAd) {
            ((InterstitialAd) loadedAd).show(activity);
        }
        loadedAd = null;
    }

    protected void loaded(Object ad) {
        loadedAd = ad;
        config.result = TestResult.SUCCESS;
        listener.onAdLoaded(this);
    }

    protected void failed(LoadAdError error) {
        config.result = TestResult.getFailureResult(error.getCode());
        listener.onAdFailed(error);
    }
}
