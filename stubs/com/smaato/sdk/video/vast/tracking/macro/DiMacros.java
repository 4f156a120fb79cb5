// Stand-in for com.smaato.sdk.video.vast.tracking.macro.DiMacros (Smaato SDK).
package com.smaato.sdk.video.vast.tracking.macro;

public class DiMacros {
    public static void registerMacroProviders(com.smaato.sdk.core.di.DiRegistry p0) {
    }
    public static void registerMacroReplacers(com.smaato.sdk.core.di.DiRegistry p0) {
    }
}
