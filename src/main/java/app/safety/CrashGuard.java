package app.safety;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

/**
 * The Facebook SDK's crash shield for a class: whether it has crashed, and taking its throwables.
 */
public final class CrashGuard {
    private CrashGuard() {
    }

    public static boolean isCrashing(Class<?> owner) {
        return CrashShieldHandler.isObjectCrashing(owner);
    }

    public static void handleThrowable(Class<?> owner, Throwable throwable) {
        CrashShieldHandler.handleThrowable(throwable, owner);
    }
}
