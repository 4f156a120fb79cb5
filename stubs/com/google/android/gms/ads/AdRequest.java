// Stand-in for the Google Mobile Ads SDK's AdRequest: a request without targeting.
package com.google.android.gms.ads;

public class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
