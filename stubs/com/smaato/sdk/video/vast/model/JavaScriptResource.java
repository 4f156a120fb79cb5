// Stand-in for com.smaato.sdk.video.vast.model.JavaScriptResource (Smaato SDK).
package com.smaato.sdk.video.vast.model;

public class JavaScriptResource {
    public static class Builder {
        public java.lang.String apiFramework;
        public java.lang.String browserOptional;
        public java.lang.String uri;
        public void setApiFramework(java.lang.String p0) {
            this.apiFramework = p0;
        }
        public void setBrowserOptional(java.lang.String p0) {
            this.browserOptional = p0;
        }
        public void setUri(java.lang.String p0) {
            this.uri = p0;
        }
    }
}
