// Stand-in for com.smaato.sdk.core.network.Response (Smaato SDK).
package com.smaato.sdk.core.network;

public class Response {
    public void close() {
    }
}
