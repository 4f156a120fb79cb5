// Stand-in for com.smaato.sdk.video.vast.model.Linear (Smaato SDK).
package com.smaato.sdk.video.vast.model;

public class Linear {
    public static class Builder {
        public void setSkipOffset(java.lang.String p0) {
        }
        public void setDuration(java.lang.String p0) {
        }
    }
}
