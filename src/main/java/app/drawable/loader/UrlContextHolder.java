/*
 * Captures a base URL, a header map and, when it can, an application Context at construction.
 */
package app.drawable.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

public final class UrlContextHolder {
    public final Context appContext;
    public final String baseUrl;
    public final Map headers;
    public static final Object LOCK = new Object();

    public UrlContextHolder(Drawable.Callback callback, String baseUrl, Map headers) {
        // Appends a trailing slash so relative paths can be joined by concatenation, turning
        // "images" into "images/"; null or empty values are stored unchanged.
        if (!TextUtils.isEmpty(baseUrl) && baseUrl.charAt(baseUrl.length() - 1) != '/') {
            baseUrl += "/";
        }
        this.baseUrl = baseUrl;
        this.headers = headers;
        // Only a View callback yields a Context; any other Drawable.Callback, or null, leaves
        // appContext null.
        if (!(callback instanceof View)) {
            this.appContext = null;
        } else {
            this.appContext = ((View) callback).getContext().getApplicationContext();
        }
    }
}
