// Stand-in for com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo (Smaato SDK).
package com.smaato.sdk.core.datacollector;

public class GoogleAdvertisingClientInfo {
    public void fetchGAIDandTrackingEnabled() {
    }
}
