// Stand-in for com.smaato.sdk.video.vast.model.Wrapper (Smaato SDK).
package com.smaato.sdk.video.vast.model;

public class Wrapper {
    public static class Builder {
        public void setVastAdTagUri(java.lang.String p0) {
        }
        public void setBlockedAdCategories(java.lang.String p0) {
        }
        public void setCreatives(java.util.List p0) {
        }
        public void setFollowAdditionalWrappers(java.lang.Boolean p0) {
        }
        public void setAllowMultipleAds(java.lang.Boolean p0) {
        }
        public void setFallbackOnNoAd(java.lang.Boolean p0) {
        }
        public void setAdVerifications(java.util.List p0) {
        }
    }
}
