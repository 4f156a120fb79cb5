// Stand-in for com.smaato.sdk.video.vast.model.Category (Smaato SDK).
package com.smaato.sdk.video.vast.model;

public class Category {
    public static class Builder {
        public void setAuthority(java.lang.String p0) {
        }
        public void setCategoryCode(java.lang.String p0) {
        }
    }
}
