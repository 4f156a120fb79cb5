package app.core;

import android.util.Log;

import app.text.StringDecoder;

/**
 * Centralizes logging behind a fixed level threshold.
 */
@SuppressWarnings("unused")
public abstract class Logger2 {

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // region Debug tags.
    public static final String defaultTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String errorTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String throwableTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TAG = defaultTag;
    public static final String DEFAULT_TAG = defaultTag;
    // endregion

    // region Constants
    public static final int LEVEL_DEBUG = 4; // debug messages are logged above this level
    public static final int LEVEL_INFO = 3; // info messages are logged above this level
    public static final int LEVEL_ERROR = 1; // errors are logged above this level

    public static final int logLevel = 6; // the current log level
    // endregion


    public static void debug(String tag, String msg) {
        if (logLevel > LEVEL_DEBUG) Log.d(tag, msg);
    }

    //region requesting - Error
    /**
     * Logs an error message.
     */
    public static void error(String tag, String msg) {
        if (logLevel > LEVEL_ERROR) Log.e(tag, msg);
    }
    //End region

    //region requesting - Throwable
    /**
     * Logs a throwable with its message.
     */
    public static void error(String tag, Throwable throwable) {
        if (logLevel > LEVEL_ERROR) Log.e(tag, throwable.getMessage(), throwable);
    }

    public static void errorWithThrowable(String tag, Throwable throwable) {
        error(tag, throwable);
    }

    /** Logs an error message that the crash reporter would upload. */
    public static void uploadError(String tag, String msg) {
        error(tag, msg);
    }

    public static void logEx(String tag, Throwable throwable) {
        error(tag, throwable);
    }
    //End region

    /**
     * Logs an info message.
     */
    public static void info(String tag, String msg) {
        if (logLevel > LEVEL_INFO) Log.i(tag, msg);
    }
}
