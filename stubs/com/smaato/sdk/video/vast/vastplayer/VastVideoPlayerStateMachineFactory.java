// Stand-in for com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerStateMachineFactory (Smaato SDK).
package com.smaato.sdk.video.vast.vastplayer;

public class VastVideoPlayerStateMachineFactory {
}
