// Stand-in for com.smaato.sdk.video.vast.model.Advertiser (Smaato SDK).
package com.smaato.sdk.video.vast.model;

public class Advertiser {
    public static class Builder {
        public void setId(java.lang.String p0) {
        }
        public void setName(java.lang.String p0) {
        }
    }
}
