// Stand-in for com.smaato.sdk.video.vast.model.Wrapper (Smaato SDK).
package com.smaato.sdk.video.vast.model;

public class Wrapper {
    public static class Builder {
        public java.lang.String vastAdTagUri;
        public java.lang.String blockedAdCategories;
        public java.util.List creatives;
        public java.lang.Boolean followAdditionalWrappers;
        public java.lang.Boolean allowMultipleAds;
        public java.lang.Boolean fallbackOnNoAd;
        public java.util.List adVerifications;
        public void setVastAdTagUri(java.lang.String p0) {
            this.vastAdTagUri = p0;
        }
        public void setBlockedAdCategories(java.lang.String p0) {
            this.blockedAdCategories = p0;
        }
        public void setCreatives(java.util.List p0) {
            this.creatives = p0;
        }
        public void setFollowAdditionalWrappers(java.lang.Boolean p0) {
            this.followAdditionalWrappers = p0;
        }
        public void setAllowMultipleAds(java.lang.Boolean p0) {
            this.allowMultipleAds = p0;
        }
        public void setFallbackOnNoAd(java.lang.Boolean p0) {
            this.fallbackOnNoAd = p0;
        }
        public void setAdVerifications(java.util.List p0) {
            this.adVerifications = p0;
        }
    }
}
