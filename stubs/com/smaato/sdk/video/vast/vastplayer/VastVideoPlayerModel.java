// Stand-in for com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerModel (Smaato SDK).
package com.smaato.sdk.video.vast.vastplayer;

public class VastVideoPlayerModel {
    public com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerModel$Quartile જ;
    public boolean భ;
    public com.smaato.sdk.video.vast.tracking.VastEventTracker ಪ;
    public com.smaato.sdk.video.ad.VideoAdViewFactory.VideoPlayerListener ณ;
    public float ຎ;
    public java.lang.ref.WeakReference ဪ;
    public float ჟ;
    public long ሲ;
    public Object Ꮻ;
    public com.smaato.sdk.video.vast.tracking.macro.PlayerState ಪ() {
        return null;
    }
    public void ဪ(java.lang.Object p0) {
    }
    public void জ(java.lang.Object p0) {
    }
    public void Ꮻ(int p0) {
    }
}
