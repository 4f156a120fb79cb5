// Stand-in for com.smaato.sdk.video.vast.widget.element.VastElementView (Smaato SDK).
package com.smaato.sdk.video.vast.widget.element;

public class VastElementView extends android.widget.FrameLayout {
    public Object webViewClicked;
    public VastElementView(android.content.Context context) {
        super(context);
    }
    public static void భ(com.smaato.sdk.video.vast.widget.element.VastElementView p0, com.smaato.sdk.video.vast.widget.element.VastElementPresenter p1) {
    }
    /** Hands the touch to the view's gesture detector. */
    public static boolean handleTouch(android.view.GestureDetector p0, android.view.View p1, android.view.MotionEvent p2) {
        return p0.onTouchEvent(p2);
    }
    public static void ಪ(com.smaato.sdk.video.vast.widget.element.VastElementView p0, int p1, int p2) {
    }
    public void clickWithDelay() {
    }
}
