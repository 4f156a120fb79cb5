// Stand-in for the Smaato SDK's error report helpers over remote config parameters.
package com.smaato.sdk.core.errorreport;

import com.smaato.sdk.core.remoteconfig.publisher.Param;

public final class Report {
    private Report() {
    }

    /** The parameter's value. */
    public static Object জ(Param param) {
        return param.value;
    }

    /** Whether the parameter has a value. */
    public static boolean ಪ(Param param) {
        return param != null && param.value != null;
    }
}
