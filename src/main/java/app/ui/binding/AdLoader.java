package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of the library page: its root, the local-song and offline-song counts, the playlist list
 * and the ad container.
 */
public final class AdLoader {
    public final LinearLayout root;
    public final TextView titleView;
    public final TextView countView;
    public final View recyclerView;
    public final View adContainer;

    public AdLoader(LinearLayout root, TextView titleView, TextView countView, View recyclerView, View adContainer) {
        this.root = root;
        this.titleView = titleView;
        this.countView = countView;
        this.recyclerView = recyclerView;
        this.adContainer = adContainer;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
