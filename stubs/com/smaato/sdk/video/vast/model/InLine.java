// Stand-in for com.smaato.sdk.video.vast.model.InLine (Smaato SDK).
package com.smaato.sdk.video.vast.model;

public class InLine {
    public static class Builder {
        public java.lang.String adServingId;
        public java.lang.String adTitle;
        public java.lang.String description;
        public void setAdServingId(java.lang.String p0) {
            this.adServingId = p0;
        }
        public void setAdTitle(java.lang.String p0) {
            this.adTitle = p0;
        }
        public void setDescription(java.lang.String p0) {
            this.description = p0;
        }
    }
}
