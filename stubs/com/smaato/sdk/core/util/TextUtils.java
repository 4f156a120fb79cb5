// Stand-in for the Smaato SDK's TextUtils.
package com.smaato.sdk.core.util;

public final class TextUtils {
    private TextUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
    /** The pair's parameter name. */
    public static Object জ(android.net.UrlQuerySanitizer.ParameterValuePair pair) {
        return pair.mParameter;
    }
    /** The pair's value. */
    public static Object ಪ(android.net.UrlQuerySanitizer.ParameterValuePair pair) {
        return pair.mValue;
    }
}
