// Stand-in for com.smaato.sdk.video.framework.VideoModuleInterface (Smaato SDK).
package com.smaato.sdk.video.framework;

public class VideoModuleInterface {
    public static void registerCoreDependencies(com.smaato.sdk.core.di.DiRegistry p0) {
    }
    public static void registerParserDependencies(com.smaato.sdk.core.di.DiRegistry p0) {
    }
    public static void registerTrackingDependencies(com.smaato.sdk.core.di.DiRegistry p0) {
    }
    public static void registerPlayerDependencies(com.smaato.sdk.core.di.DiRegistry p0) {
    }
    public static void registerResourceDependencies(com.smaato.sdk.core.di.DiRegistry p0) {
    }
    public static void registerConfigDependencies(com.smaato.sdk.core.di.DiRegistry p0) {
    }
}
