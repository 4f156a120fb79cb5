// Stand-in for com.smaato.sdk.core.locationaware.LocationAwareGdprImpl (Smaato SDK).
package com.smaato.sdk.core.locationaware;

public class LocationAwareGdprImpl {
    public void checkConsentCountry() {
    }
}
