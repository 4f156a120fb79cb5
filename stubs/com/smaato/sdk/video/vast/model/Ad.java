// Stand-in for com.smaato.sdk.video.vast.model.Ad (Smaato SDK).
package com.smaato.sdk.video.vast.model;

public class Ad {
    public static class Builder {
        public java.lang.String id;
        public java.lang.Integer sequence;
        public java.lang.Boolean conditionalAd;
        public java.lang.String adType;
        public void setId(java.lang.String p0) {
            this.id = p0;
        }
        public void setSequence(java.lang.Integer p0) {
            this.sequence = p0;
        }
        public void setConditionalAd(java.lang.Boolean p0) {
            this.conditionalAd = p0;
        }
        public void setAdType(java.lang.String p0) {
            this.adType = p0;
        }
    }
}
