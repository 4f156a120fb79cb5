// Stand-in for the Smaato video module's CheckedFunctionUtils: the identity function's body.
package com.smaato.sdk.video.fi;

public final class CheckedFunctionUtils {
    private CheckedFunctionUtils() {
    }

    public static Object ဪ(Object value) {
        return value;
    }
}
