// Stand-in for the Mediation Test Suite's TestResult: the outcome of testing a config.
package com.google.android.ads.mediationtestsuite.dataobjects;

import android.content.Context;

import com.google.android.ads.mediationtestsuite.viewmodels.TestState;

public enum TestResult {
    UNTESTED("Not tested", TestState.INFO),
    SUCCESS("Ad loaded", TestState.OK),
    FAILURE_INTERNAL_ERROR("Internal error", TestState.ERROR),
    FAILURE_INVALID_REQUEST("Invalid request", TestState.ERROR),
    FAILURE_NETWORK_ERROR("Network error", TestState.ERROR),
    FAILURE_NO_FILL("No fill", TestState.WARNING);

    private final String text;
    private final TestState state;

    TestResult(String text, TestState state) {
        this.text = text;
        this.state = state;
    }

    /** The result of a load that failed with an AdMob error code. */
    public static TestResult getFailureResult(int code) {
        switch (code) {
            case 1:
                return FAILURE_INVALID_REQUEST;
            case 2:
                return FAILURE_NETWORK_ERROR;
            case 3:
                return FAILURE_NO_FILL;
            default:
                return FAILURE_INTERNAL_ERROR;
        }
    }

    public String getText(Context context) {
        return text;
    }

    public TestState getTestState() {
        return state;
    }
}
