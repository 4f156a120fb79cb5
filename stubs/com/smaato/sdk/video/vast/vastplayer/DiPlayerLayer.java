// Stand-in for com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer (Smaato SDK).
package com.smaato.sdk.video.vast.vastplayer;

public class DiPlayerLayer {
    public static Object Ꮓ(com.smaato.sdk.core.di.DiConstructor p0) {
        return null;
    }
    public static Object ᇎ(com.smaato.sdk.core.di.DiConstructor p0) {
        return null;
    }
    public static Object ռ(com.smaato.sdk.core.di.DiConstructor p0) {
        return null;
    }
    public static void registerPlayerFactory(com.smaato.sdk.core.di.DiRegistry p0) {
    }
    public static void registerPlayerPresenter(com.smaato.sdk.core.di.DiRegistry p0) {
    }
    public static void registerPlayerView(com.smaato.sdk.core.di.DiRegistry p0) {
    }
    public static void registerPlayerModel(com.smaato.sdk.core.di.DiRegistry p0) {
    }
    public static void registerPlayerStateMachine(com.smaato.sdk.core.di.DiRegistry p0) {
    }
    public static void registerPlayerTracking(com.smaato.sdk.core.di.DiRegistry p0) {
    }
}
