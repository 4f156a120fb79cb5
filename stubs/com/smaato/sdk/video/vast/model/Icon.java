// Stand-in for com.smaato.sdk.video.vast.model.Icon (Smaato SDK).
package com.smaato.sdk.video.vast.model;

public class Icon {
    public static class Builder {
        public java.lang.String program;
        public java.lang.String duration;
        public java.lang.String offset;
        public java.lang.String apiFramework;
        public java.lang.Float pxRatio;
        public java.lang.Float width;
        public java.lang.Float height;
        public java.lang.String xPosition;
        public java.lang.String yPosition;
        public void setProgram(java.lang.String p0) {
            this.program = p0;
        }
        public void setDuration(java.lang.String p0) {
            this.duration = p0;
        }
        public void setOffset(java.lang.String p0) {
            this.offset = p0;
        }
        public void setApiFramework(java.lang.String p0) {
            this.apiFramework = p0;
        }
        public void setPxRatio(java.lang.Float p0) {
            this.pxRatio = p0;
        }
        public void setWidth(java.lang.Float p0) {
            this.width = p0;
        }
        public void setHeight(java.lang.Float p0) {
            this.height = p0;
        }
        public void setXPosition(java.lang.String p0) {
            this.xPosition = p0;
        }
        public void setYPosition(java.lang.String p0) {
            this.yPosition = p0;
        }
    }
}
