package mediacommon;

import androidx.media3.common.util.Log;

/** The media parsers' log: hands on to media3's Log. */
public final class ExoLog {

    private ExoLog() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
