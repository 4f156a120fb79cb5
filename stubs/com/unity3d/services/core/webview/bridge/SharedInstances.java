// Stand-in for the Unity Ads SDK's shared web bridge instances: take the invocations sent back to the web view.
package com.unity3d.services.core.webview.bridge;

public final class SharedInstances {
    private SharedInstances() {
    }

    public static void ಪ(Invocation invocation) {
    }
}
