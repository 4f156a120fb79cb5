// Stand-in for the Smaato SDK's unified bidding helpers: whether a markup is still valid.
package com.smaato.sdk.core.ub;

public final class UbCommonInterface {
    private UbCommonInterface() {
    }

    public static boolean ဪ(AdMarkup markup) {
        return markup != null && markup.expiresAtMillis > System.currentTimeMillis();
    }
}
