// Stand-in for com.smaato.sdk.video.vast.model.UniversalAdId (Smaato SDK).
package com.smaato.sdk.video.vast.model;

public class UniversalAdId {
    public static class Builder {
        public void setIdRegistry(java.lang.String p0) {
        }
        public void setIdValue(java.lang.String p0) {
        }
        public void setValue(java.lang.String p0) {
        }
    }
}
