package guard;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

/** Shields the app from exceptions inside Facebook SDK objects: hands on to the SDK's CrashShieldHandler. */
public final class CrashGuard {

    private CrashGuard() {
    }

    public static boolean isCrashing(Object sdkObject) {
        return CrashShieldHandler.isObjectCrashing(sdkObject);
    }

    public static void handleThrowable(Object sdkObject, Throwable throwable) {
        CrashShieldHandler.handleThrowable(throwable, sdkObject);
    }
}
