// Stand-in for the TopOn (AnyThink) SDK's AdError: a code and a description.
package com.anythink.core.api;

import standin.AdFill;

public class AdError {
    /** TopOn's code for "no fill". */
    public static final String NO_FILL_CODE = "4001";

    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static AdError noFill() {
        return new AdError(NO_FILL_CODE, AdFill.NO_FILL_MESSAGE);
    }

    public String getCode() {
        return code;
    }

    public String getFullErrorInfo() {
        return "code[ " + code + " ], desc[ " + desc + " ]";
    }
}
