// Stand-in for com.smaato.sdk.video.vast.model.MediaFile (Smaato SDK).
package com.smaato.sdk.video.vast.model;

public class MediaFile {
    public static class Builder {
        public void setId(java.lang.String p0) {
        }
        public void setBitrate(java.lang.Integer p0) {
        }
        public void setMinBitrate(java.lang.Integer p0) {
        }
        public void setMaxBitrate(java.lang.Integer p0) {
        }
        public void setScalable(java.lang.Boolean p0) {
        }
        public void setMaintainAspectRatio(java.lang.Boolean p0) {
        }
        public void setApiFramework(java.lang.String p0) {
        }
        public void setFileSize(java.lang.Integer p0) {
        }
        public void setMediaType(java.lang.String p0) {
        }
        public void setDelivery(com.smaato.sdk.video.vast.model.Delivery p0) {
        }
        public void setUrl(java.lang.String p0) {
        }
        public void setType(java.lang.String p0) {
        }
        public void setWidth(java.lang.Float p0) {
        }
        public void setHeight(java.lang.Float p0) {
        }
        public void setCodec(java.lang.String p0) {
        }
    }
}
