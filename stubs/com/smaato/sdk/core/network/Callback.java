// Stand-in for com.smaato.sdk.core.network.Callback (Smaato SDK).
package com.smaato.sdk.core.network;

public class Callback {
    public void onResponse(network.NetworkCall p0, com.smaato.sdk.core.network.Response p1) {
    }
    public void onFailure(network.NetworkCall p0, java.io.IOException p1) {
    }
}
