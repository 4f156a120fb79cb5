// Stand-in for com.smaato.sdk.video.vast.model.StaticResource (Smaato SDK).
package com.smaato.sdk.video.vast.model;

public class StaticResource {
    public static class Builder {
        public void setCreativeType(com.smaato.sdk.video.vast.model.StaticResource.CreativeType p0) {
        }
        public void setUri(java.lang.String p0) {
        }
    }
    public static class CreativeType {
    }
}
