package network;

import androidx.media3.common.util.Log;

/** Log lines made of a message and the value that it is about. */
public final class LogHelpers {

    private LogHelpers() {
    }

    public static void warn(String message, int value, String tag) {
        Log.w(tag, message + value);
    }
}
