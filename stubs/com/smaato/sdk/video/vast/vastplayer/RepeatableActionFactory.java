// Stand-in for com.smaato.sdk.video.vast.vastplayer.RepeatableActionFactory (Smaato SDK).
package com.smaato.sdk.video.vast.vastplayer;

public class RepeatableActionFactory {
}
