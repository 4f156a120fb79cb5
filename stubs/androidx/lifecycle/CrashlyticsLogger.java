// Stand-in for the Firebase Crashlytics logger (androidx.lifecycle.CrashlyticsLogger in this tree): debug and warning lines
// go to the Android log under the Crashlytics tag.
package androidx.lifecycle;

import android.util.Log;

public final class CrashlyticsLogger {
    public static final CrashlyticsLogger DEFAULT = new CrashlyticsLogger();

    public void debug(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void warn(String message, Throwable error) {
        Log.w("FirebaseCrashlytics", message, error);
    }
}
