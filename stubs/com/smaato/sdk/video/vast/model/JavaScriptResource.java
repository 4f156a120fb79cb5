// Stand-in for com.smaato.sdk.video.vast.model.JavaScriptResource (Smaato SDK).
package com.smaato.sdk.video.vast.model;

public class JavaScriptResource {
    public static class Builder {
        public void setApiFramework(java.lang.String p0) {
        }
        public void setBrowserOptional(java.lang.String p0) {
        }
        public void setUri(java.lang.String p0) {
        }
    }
}
