// Stand-in for com.smaato.sdk.video.vast.model.Ad (Smaato SDK).
package com.smaato.sdk.video.vast.model;

public class Ad {
    public static class Builder {
        public void setId(java.lang.String p0) {
        }
        public void setSequence(java.lang.Integer p0) {
        }
        public void setConditionalAd(java.lang.Boolean p0) {
        }
        public void setAdType(java.lang.String p0) {
        }
    }
}
