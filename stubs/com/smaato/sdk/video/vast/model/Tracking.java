// Stand-in for com.smaato.sdk.video.vast.model.Tracking (Smaato SDK).
package com.smaato.sdk.video.vast.model;

public class Tracking {
    public static class Builder {
        public void setVastEvent(com.smaato.sdk.video.vast.model.VastEvent p0) {
        }
        public void setOffset(java.lang.String p0) {
        }
        public void setUrl(java.lang.String p0) {
        }
    }
}
