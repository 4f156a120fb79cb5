// Stand-in for com.smaato.sdk.core.lifecycle.Lifecycle (Smaato SDK).
package com.smaato.sdk.core.lifecycle;

public class Lifecycle {
    public static interface Observer {
        void onDestroy(com.smaato.sdk.core.lifecycle.Lifecycle p0);
    }
}
