// Stand-in for com.smaato.sdk.video.utils.AnimationHelper (Smaato SDK).
package com.smaato.sdk.video.utils;

public class AnimationHelper {
    public void showWithAnim(com.smaato.sdk.video.vast.widget.element.VastElementView p0) {
    }
}
