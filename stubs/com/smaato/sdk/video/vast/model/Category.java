// Stand-in for com.smaato.sdk.video.vast.model.Category (Smaato SDK).
package com.smaato.sdk.video.vast.model;

public class Category {
    public static class Builder {
        public java.lang.String authority;
        public java.lang.String categoryCode;
        public void setAuthority(java.lang.String p0) {
            this.authority = p0;
        }
        public void setCategoryCode(java.lang.String p0) {
            this.categoryCode = p0;
        }
    }
}
