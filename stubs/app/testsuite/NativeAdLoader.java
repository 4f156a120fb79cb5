// Stand-in for the Mediation Test Suite's native loader: the native ad it loaded.
package app.testsuite;

import android.app.Activity;

import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.callback.AdLoadListener;

public class NativeAdLoader extends AdLoader {
    public NativeAd nativeAd;

    public NativeAdLoader(NetworkConfig config, AdLoadListener listener) {
        super(config, listener);
    }

    @Override
    public void জ(Activity activity) {
        new com.google.android.gms.ads.AdLoader.Builder(activity, config.adapter.adUnitId)
                .forNativeAd(ad -> {
                    nativeAd = ad;
                    loaded(ad);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        failed(error);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
