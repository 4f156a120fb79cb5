// Stand-in for com.smaato.sdk.video.ad.VideoAdViewFactory (Smaato SDK).
package com.smaato.sdk.video.ad;

public class VideoAdViewFactory {
    public static interface VideoPlayerListener {
        void onVideoStarted(float p0, float p1, com.smaato.sdk.core.mvvm.view.u13eb_2 p2);
    }
}
