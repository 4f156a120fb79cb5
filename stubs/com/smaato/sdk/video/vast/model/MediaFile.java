// Stand-in for com.smaato.sdk.video.vast.model.MediaFile (Smaato SDK).
package com.smaato.sdk.video.vast.model;

public class MediaFile {
    public static class Builder {
        public java.lang.String id;
        public java.lang.Integer bitrate;
        public java.lang.Integer minBitrate;
        public java.lang.Integer maxBitrate;
        public java.lang.Boolean scalable;
        public java.lang.Boolean maintainAspectRatio;
        public java.lang.String apiFramework;
        public java.lang.Integer fileSize;
        public java.lang.String mediaType;
        public com.smaato.sdk.video.vast.model.Delivery delivery;
        public java.lang.String url;
        public java.lang.String type;
        public java.lang.Float width;
        public java.lang.Float height;
        public java.lang.String codec;
        public void setId(java.lang.String p0) {
            this.id = p0;
        }
        public void setBitrate(java.lang.Integer p0) {
            this.bitrate = p0;
        }
        public void setMinBitrate(java.lang.Integer p0) {
            this.minBitrate = p0;
        }
        public void setMaxBitrate(java.lang.Integer p0) {
            this.maxBitrate = p0;
        }
        public void setScalable(java.lang.Boolean p0) {
            this.scalable = p0;
        }
        public void setMaintainAspectRatio(java.lang.Boolean p0) {
            this.maintainAspectRatio = p0;
        }
        public void setApiFramework(java.lang.String p0) {
            this.apiFramework = p0;
        }
        public void setFileSize(java.lang.Integer p0) {
            this.fileSize = p0;
        }
        public void setMediaType(java.lang.String p0) {
            this.mediaType = p0;
        }
        public void setDelivery(com.smaato.sdk.video.vast.model.Delivery p0) {
            this.delivery = p0;
        }
        public void setUrl(java.lang.String p0) {
            this.url = p0;
        }
        public void setType(java.lang.String p0) {
            this.type = p0;
        }
        public void setWidth(java.lang.Float p0) {
            this.width = p0;
        }
        public void setHeight(java.lang.Float p0) {
            this.height = p0;
        }
        public void setCodec(java.lang.String p0) {
            this.codec = p0;
        }
    }
}
