// Stand-in for com.smaato.sdk.video.vast.tracking.macro.PlayerState (Smaato SDK).
package com.smaato.sdk.video.vast.tracking.macro;

public class PlayerState {
}
