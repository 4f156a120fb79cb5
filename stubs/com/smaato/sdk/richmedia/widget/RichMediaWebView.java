// Stand-in for com.smaato.sdk.richmedia.widget.RichMediaWebView (Smaato SDK).
package com.smaato.sdk.richmedia.widget;

public class RichMediaWebView extends android.webkit.WebView {
    public com.smaato.sdk.richmedia.widget.RichMediaWebView.Callback callback;
    public Object clicked;
    public com.smaato.sdk.richmedia.widget.HtmlUtils htmlUtils;
    public RichMediaWebView(android.content.Context context) {
        super(context);
    }
    /** Hands the touch to the view's gesture detector. */
    public static boolean handleTouch(android.view.GestureDetector p0, android.view.View p1, android.view.MotionEvent p2) {
        return p0.onTouchEvent(p2);
    }
    public static interface Callback {
        void onAdViolation(java.lang.String p0, java.lang.String p1);
    }
}
