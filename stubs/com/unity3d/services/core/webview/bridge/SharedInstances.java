// Stand-in for the Unity Ads SDK's shared web bridge instances: the invocations sent back to the web view.
package com.unity3d.services.core.webview.bridge;

import java.util.ArrayList;
import java.util.List;

public final class SharedInstances {
    public static final List<Invocation> sent = new ArrayList<>();

    private SharedInstances() {
    }

    public static void ಪ(Invocation invocation) {
        sent.add(invocation);
    }
}
