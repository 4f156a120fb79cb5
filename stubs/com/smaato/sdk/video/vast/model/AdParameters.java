// Stand-in for com.smaato.sdk.video.vast.model.AdParameters (Smaato SDK).
package com.smaato.sdk.video.vast.model;

public class AdParameters {
    public static class Builder {
        public void setXmlEncoded(java.lang.Boolean p0) {
        }
        public void setParameters(java.lang.String p0) {
        }
    }
}
