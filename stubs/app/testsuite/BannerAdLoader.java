// Stand-in for the Mediation Test Suite's banner loader: the banner view it loaded.
package app.testsuite;

import android.app.Activity;

import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import app.ads.callback.AdLoadListener;

public class BannerAdLoader extends AdLoader {
    public AdView adView;

    public BannerAdLoader(NetworkConfig config, AdLoadListener listener) {
        super(config, listener);
    }

    @Override
    public void জ(Activity activity) {
        final AdView view = new AdView(activity);
        adView = view;
        view.setAdUnitId(config.adapter.adUnitId);
        view.setAdSize(new AdSize(320, 50));
        view.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loaded(view);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                failed(error);
            }
        });
        view.loadAd(new AdRequest.Builder().build());
    }
}
