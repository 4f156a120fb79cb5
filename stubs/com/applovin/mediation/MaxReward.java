// Stand-in for the AppLovin MAX SDK's MaxReward.
package com.applovin.mediation;

public interface MaxReward {
}
