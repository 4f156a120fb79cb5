/*
 * Runs the ClassValue lookup once at class load; any Throwable becomes a Failure, which maps to
 * false, while a found class is replaced by TRUE.
 */
package app.cache;

import kotlin.Result.Failure;

public abstract class ClassValueSupport {
    public static final boolean AVAILABLE;

    // True when java.lang.ClassValue can be loaded on this runtime.
    static {
        Object r;
        try {
            r = Class.forName("java.lang.ClassValue");
        } catch (Throwable th) {
            r = com.bumptech.glide.AppHelpers.createFailure(th);
        }
        if (!(r instanceof Failure)) {
            r = Boolean.TRUE;
        }
        AVAILABLE = (Boolean) (r instanceof Failure ? Boolean.FALSE : r);
    }
}
