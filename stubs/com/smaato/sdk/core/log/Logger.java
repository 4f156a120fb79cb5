// Stand-in for the Smaato SDK's Logger: writes its messages to the Android log under the log domain's name.
package com.smaato.sdk.core.log;

import android.util.Log;

public class Logger {
    public void info(LogDomain domain, String message, Object... args) {
        Log.i(domain.name(), message);
    }

    public void debug(LogDomain domain, String message, Object... args) {
        Log.d(domain.name(), message);
    }

    public void error(LogDomain domain, String message, Object... args) {
        Log.e(domain.name(), message);
    }
}
