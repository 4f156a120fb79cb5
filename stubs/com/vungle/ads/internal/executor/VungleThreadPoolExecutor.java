// Stand-in for com.vungle.ads.internal.executor.VungleThreadPoolExecutor (Vungle SDK).
package com.vungle.ads.internal.executor;

public class VungleThreadPoolExecutor {
    public static void ಪ() {
    }
    public static void জ() {
    }
    public static void ဪ() {
    }
}
