// Stand-in for com.smaato.sdk.video.vast.model.StaticResource (Smaato SDK).
package com.smaato.sdk.video.vast.model;

public class StaticResource {
    public static class Builder {
        public com.smaato.sdk.video.vast.model.StaticResource.CreativeType creativeType;
        public java.lang.String uri;
        public void setCreativeType(com.smaato.sdk.video.vast.model.StaticResource.CreativeType p0) {
            this.creativeType = p0;
        }
        public void setUri(java.lang.String p0) {
            this.uri = p0;
        }
    }
    public static class CreativeType {
    }
}
