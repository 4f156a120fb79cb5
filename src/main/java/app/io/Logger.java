/*
 * Passes warnings to Android's Log.w.
 */
package app.io;

import android.util.Log;

/** Logs file problems. */
public final class Logger {
    private Logger() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
