// Stand-in for com.smaato.sdk.video.vast.model.Creative (Smaato SDK).
package com.smaato.sdk.video.vast.model;

public class Creative {
    public static class Builder {
        public void setId(java.lang.String p0) {
        }
        public void setSequence(java.lang.Integer p0) {
        }
        public void setAdId(java.lang.String p0) {
        }
        public void setApiFramework(java.lang.String p0) {
        }
    }
}
