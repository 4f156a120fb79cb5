// Stand-in for com.smaato.sdk.video.vast.model.Creative (Smaato SDK).
package com.smaato.sdk.video.vast.model;

public class Creative {
    public static class Builder {
        public java.lang.String id;
        public java.lang.Integer sequence;
        public java.lang.String adId;
        public java.lang.String apiFramework;
        public void setId(java.lang.String p0) {
            this.id = p0;
        }
        public void setSequence(java.lang.Integer p0) {
            this.sequence = p0;
        }
        public void setAdId(java.lang.String p0) {
            this.adId = p0;
        }
        public void setApiFramework(java.lang.String p0) {
            this.apiFramework = p0;
        }
    }
}
