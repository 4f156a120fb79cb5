// Stand-in for com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerStateMachine (Smaato SDK).
package com.smaato.sdk.video.vast.vastplayer;

public class VastVideoPlayerStateMachine {
    public void onEvent(app.vast.player.PlayerEvent p0) {
    }
}
