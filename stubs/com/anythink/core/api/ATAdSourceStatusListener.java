// Stand-in for com.anythink.core.api.ATAdSourceStatusListener (TopOn/AnyThink SDK).
package com.anythink.core.api;

public interface ATAdSourceStatusListener {
    void onAdSourceAttempt(com.anythink.core.api.ATAdInfo p0);
    void onAdSourceBiddingAttempt(com.anythink.core.api.ATAdInfo p0);
    void onAdSourceBiddingFail(com.anythink.core.api.ATAdInfo p0, com.anythink.core.api.AdError p1);
    void onAdSourceBiddingFilled(com.anythink.core.api.ATAdInfo p0);
    void onAdSourceLoadFail(com.anythink.core.api.ATAdInfo p0, com.anythink.core.api.AdError p1);
    void onAdSourceLoadFilled(com.anythink.core.api.ATAdInfo p0);
}
