// Stand-in for com.smaato.sdk.video.vast.model.Icon (Smaato SDK).
package com.smaato.sdk.video.vast.model;

public class Icon {
    public static class Builder {
        public void setProgram(java.lang.String p0) {
        }
        public void setDuration(java.lang.String p0) {
        }
        public void setOffset(java.lang.String p0) {
        }
        public void setApiFramework(java.lang.String p0) {
        }
        public void setPxRatio(java.lang.Float p0) {
        }
        public void setWidth(java.lang.Float p0) {
        }
        public void setHeight(java.lang.Float p0) {
        }
        public void setXPosition(java.lang.String p0) {
        }
        public void setYPosition(java.lang.String p0) {
        }
    }
}
