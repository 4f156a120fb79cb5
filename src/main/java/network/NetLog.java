package network;

import android.util.Log;

import java.util.Locale;

/** The HTTP layer's log; DEBUG turns on the per-request lines. */
public final class NetLog {
    public static final String TAG = "NetLog";
    public static boolean DEBUG = Log.isLoggable(TAG, Log.VERBOSE);

    private NetLog() {
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void debug(String format, Object... args) {
        Log.d(TAG, String.format(Locale.US, format, args));
    }
}
