// Stand-in for com.smaato.sdk.video.vast.model.Tracking (Smaato SDK).
package com.smaato.sdk.video.vast.model;

public class Tracking {
    public static class Builder {
        public com.smaato.sdk.video.vast.model.VastEvent vastEvent;
        public java.lang.String offset;
        public java.lang.String url;
        public void setVastEvent(com.smaato.sdk.video.vast.model.VastEvent p0) {
            this.vastEvent = p0;
        }
        public void setOffset(java.lang.String p0) {
            this.offset = p0;
        }
        public void setUrl(java.lang.String p0) {
            this.url = p0;
        }
    }
}
