// Stand-in for the Firebase Crashlytics logger (androidx.lifecycle.u11c8_2 in this tree): debug and warning lines
// go to the Android log under the Crashlytics tag.
package androidx.lifecycle;

import android.util.Log;

public final class u11c8_2 {
    public static final u11c8_2 ۦ = new u11c8_2();

    public void ဪ(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void જ(String message, Throwable error) {
        Log.w("FirebaseCrashlytics", message, error);
    }
}
