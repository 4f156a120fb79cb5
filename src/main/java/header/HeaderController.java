package header;

import app.ads3.AdManager;
import app.drawable.FontCallback;

/** Asks for the native ad shown above the search history; the callback puts it into the screen. */
public final class HeaderController {
    public static HeaderController instance;

    public static synchronized HeaderController getInstance() {
        if (instance == null) {
            instance = new HeaderController();
        }
        return instance;
    }

    // The native ad above the search history: the loaded ad goes to the callback's onResult.
    public void prepare(FontCallback callback) {
        AdManager.getInstance().loadAppOpenAd(callback);
    }

    // The interstitial after a search.
    public void load(String placement, FontCallback callback) {
        AdManager.getInstance().requestAd(placement, callback);
    }
}
