package splash;

import app.drawable.FontCallback;

/** Hands the waterfall that showed a TopOn splash ad to ToponSplashAdShowActivity. */
public final class SplashCallbackHolder {
    private static SplashCallbackHolder instance;

    public FontCallback callback;

    public static synchronized SplashCallbackHolder getInstance() {
        if (instance == null) {
            instance = new SplashCallbackHolder();
        }
        return instance;
    }
}
