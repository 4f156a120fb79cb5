// Stand-in for com.smaato.sdk.core.linkhandler.IntentLauncher (Smaato SDK).
package com.smaato.sdk.core.linkhandler;

public class IntentLauncher {
    public static void ಪ(com.smaato.sdk.core.linkhandler.IntentLauncher p0, android.content.Intent p1) {
    }
}
