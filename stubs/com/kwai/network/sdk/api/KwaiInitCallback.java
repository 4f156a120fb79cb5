// Stand-in for com.kwai.network.sdk.api.KwaiInitCallback (Kwai ads SDK).
package com.kwai.network.sdk.api;

public class KwaiInitCallback {
    public void onSuccess() {
    }
}
