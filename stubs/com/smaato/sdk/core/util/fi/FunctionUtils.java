// Stand-in for the Smaato SDK's FunctionUtils (no-op and identity helpers).
package com.smaato.sdk.core.util.fi;

public final class FunctionUtils {
    private FunctionUtils() {
    }

    /** The no-op action. */
    public static void ဪ() {
    }
    /** The identity function's body. */
    public static Object জ(Object value) {
        return value;
    }
}
