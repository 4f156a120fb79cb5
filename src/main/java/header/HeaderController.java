package header;

import app.ads3.AdManager;
import app.drawable.FontCallback;

/** Asks for the native ad shown above the search history; the callback puts it into the screen. */
public final class HeaderController {
    public static final String PLACEMENT_SEARCH = "search_native";
    public static HeaderController instance;

    public static synchronized HeaderController getInstance() {
        if (instance == null) {
            instance = new HeaderController();
        }
        return instance;
    }

    public void prepare(FontCallback callback) {
        load(PLACEMENT_SEARCH, callback);
    }

    public void load(String placement, FontCallback callback) {
        AdManager.getInstance().requestAd(placement, callback);
    }
}
