// Stand-in for com.smaato.sdk.core.locationaware.LocationAwareLgpdImpl (Smaato SDK).
package com.smaato.sdk.core.locationaware;

public class LocationAwareLgpdImpl {
    public void checkConsentCountry() {
    }
}
