// Stand-in for com.smaato.sdk.video.vast.model.VastBeacon (Smaato SDK).
package com.smaato.sdk.video.vast.model;

public class VastBeacon {
    public java.lang.String uri;
    public static class Builder {
        public void setId(java.lang.String p0) {
        }
        public void setUri(java.lang.String p0) {
        }
    }
}
