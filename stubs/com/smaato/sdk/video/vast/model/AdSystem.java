// Stand-in for com.smaato.sdk.video.vast.model.AdSystem (Smaato SDK).
package com.smaato.sdk.video.vast.model;

public class AdSystem {
    public static class Builder {
        public java.lang.String version;
        public java.lang.String serverName;
        public void setVersion(java.lang.String p0) {
            this.version = p0;
        }
        public void setServerName(java.lang.String p0) {
            this.serverName = p0;
        }
    }
}
