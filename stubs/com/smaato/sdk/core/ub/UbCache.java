// Stand-in for the Smaato SDK's unified bidding cache: whether a markup has expired.
package com.smaato.sdk.core.ub;

public final class UbCache {
    private UbCache() {
    }

    public static boolean ಪ(AdMarkup markup) {
        return markup.expiresAtMillis <= System.currentTimeMillis();
    }
}
