// Stand-in for the view helpers of the SDK code merged into the app (androidx ViewCompat's internals).
package app.support;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap<Object, Object> viewMap = new WeakHashMap<>();

    private ViewSupport() {
    }
}
