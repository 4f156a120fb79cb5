// Stand-in for the Smaato SDK's DNS resource cache: whether a cached entry (a map with "expiresAt") has expired.
package com.smaato.sdk.core.dnsbasedresource;

import java.util.Map;

public final class ExpirationBasedDnsResourceCache {
    private ExpirationBasedDnsResourceCache() {
    }

    public static boolean ဪ(Map<?, ?> entry) {
        Object expiresAt = entry == null ? null : entry.get("expiresAt");
        return !(expiresAt instanceof Long) || (Long) expiresAt <= System.currentTimeMillis();
    }
}
