// Stand-in for com.smaato.sdk.video.vast.model.AdSystem (Smaato SDK).
package com.smaato.sdk.video.vast.model;

public class AdSystem {
    public static class Builder {
        public void setVersion(java.lang.String p0) {
        }
        public void setServerName(java.lang.String p0) {
        }
    }
}
