// Stand-in for com.vungle.ads.internal.VungleInitializer (Vungle SDK).
package com.vungle.ads.internal;

public class VungleInitializer {
    public static void ಪ(android.content.Context context, String appId, VungleInitializer initializer, core.common.ValueProvider provider) {
    }
}
