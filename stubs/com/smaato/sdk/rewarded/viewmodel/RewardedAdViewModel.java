// Stand-in for com.smaato.sdk.rewarded.viewmodel.RewardedAdViewModel (Smaato SDK).
package com.smaato.sdk.rewarded.viewmodel;

public class RewardedAdViewModel {
    public java.lang.String getAdSpaceId() {
        return null;
    }
    public java.lang.String getSessionId() {
        return null;
    }
    public java.lang.String getCreativeId() {
        return null;
    }
    public boolean isAvailableForPresentation() {
        return false;
    }
}
