package app.listener;

import android.view.View;

import huam.hero.offline.roplix.SplashActivity;

import app.ads.AdViewBinder;
import app.ads3.AdManager;
import app.callback.AdCallback;
import app.core.Logger2;

/**
 * Shared listener; kind selects what target is: the splash waiting for its ad (25), a service waiting for a
 * background result (29), or, made by bind, the root of an empty-list layout.
 */
public final class AdListener2 implements AdCallback {
    public static final int KIND_LAYOUT = -1;
    public static final String SPLASH_PLACEMENT = "SPLASH_PLACEMENT";

    public final Object target;
    public final int kind;
    // the bound layout's root view (kind KIND_LAYOUT)
    public final Object root;

    public AdListener2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        this.root = kind == KIND_LAYOUT ? target : null;
    }

    public static AdListener2 bind(View view) {
        return new AdListener2(view, KIND_LAYOUT);
    }

    // A splash ad (the interstitial or the app-open ad) has loaded: show the one that loaded while the splash still
    // waits; the splash routes on once it is closed
    public void onAdLoaded() {
        if (kind == 25) {
            SplashActivity splash = (SplashActivity) target;
            if (!splash.navigated && !splash.isFinishing()) {
                AdManager.getInstance().requestInterstitial(SPLASH_PLACEMENT, new AdViewBinder(splash, 0));
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        Logger2.debug(Logger2.defaultTag, String.valueOf(result));
    }

    @Override
    public void onError(Throwable error) {
        Logger2.errorWithThrowable(Logger2.defaultTag, error);
    }
}
