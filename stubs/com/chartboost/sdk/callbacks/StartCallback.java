// Stand-in for com.chartboost.sdk.callbacks.StartCallback (Chartboost SDK).
package com.chartboost.sdk.callbacks;

public class StartCallback {
}
