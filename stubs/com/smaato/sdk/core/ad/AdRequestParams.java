// Stand-in for com.smaato.sdk.core.ad.AdRequestParams (Smaato SDK).
package com.smaato.sdk.core.ad;

public class AdRequestParams {
    public java.lang.String getUBUniqueId() {
        return null;
    }
}
