package views;

import java.util.WeakHashMap;

/**
 * Per-view values kept without holding the views.
 */
public final class ViewTags {
    public static final WeakHashMap tagMap = new WeakHashMap();

    private ViewTags() {
    }
}
