// Stand-in for com.smaato.sdk.richmedia.widget.RichMediaAdContentView (Smaato SDK).
package com.smaato.sdk.richmedia.widget;

public class RichMediaAdContentView extends android.widget.FrameLayout {
    public com.smaato.sdk.richmedia.mraid.presenter.MraidPresenter mraidPresenter;
    public com.smaato.sdk.richmedia.widget.RichMediaAdContentView.Callback richMediaViewCallback;
    public com.smaato.sdk.richmedia.widget.RichMediaWebView twoPartWebView;
    public com.smaato.sdk.richmedia.widget.RichMediaWebView webView;
    public RichMediaAdContentView(android.content.Context context) {
        super(context);
    }
    public void performExpand(android.widget.FrameLayout p0, boolean p1) {
    }
    public static void onViewEvent(com.smaato.sdk.richmedia.widget.RichMediaAdContentView p0, com.smaato.sdk.core.util.Whatever p1) {
    }
    public static void onResizeState(com.smaato.sdk.richmedia.widget.RichMediaAdContentView p0, Object p1) {
    }
    public static void onDialogHelper(com.smaato.sdk.richmedia.widget.RichMediaAdContentView p0, Object p1) {
    }
    public static void onCallbackEvent(com.smaato.sdk.richmedia.widget.RichMediaAdContentView p0, com.smaato.sdk.richmedia.widget.RichMediaAdContentView.Callback p1, com.smaato.sdk.core.util.Whatever p2) {
    }
    public static void onCallbackErrorEvent(com.smaato.sdk.richmedia.widget.RichMediaAdContentView p0, com.smaato.sdk.richmedia.widget.RichMediaAdContentView.Callback p1, com.smaato.sdk.core.util.Whatever p2) {
    }
    public static void onHtmlReady(com.smaato.sdk.richmedia.widget.RichMediaAdContentView p0, com.smaato.sdk.richmedia.widget.RichMediaWebView p1, com.smaato.sdk.richmedia.widget.RichMediaAdContentView.Callback p2, java.lang.String p3) {
    }
    public static void onTwoPartHtmlReady(com.smaato.sdk.richmedia.widget.RichMediaAdContentView p0, com.smaato.sdk.richmedia.widget.RichMediaWebView p1, com.smaato.sdk.richmedia.widget.RichMediaAdContentView.Callback p2, java.lang.String p3) {
    }
    public static interface Callback {
        void registerFriendlyObstruction(android.widget.ImageButton p0);
        void removeFriendlyObstruction(android.widget.ImageButton p0);
        void updateAdView(com.smaato.sdk.richmedia.widget.RichMediaWebView p0);
        void onWebViewError();
        void onRenderProcessGone(com.smaato.sdk.richmedia.widget.RichMediaAdContentView p0);
        void onUrlClicked(com.smaato.sdk.richmedia.widget.RichMediaAdContentView p0, java.lang.String p1);
        void onWebViewLoaded(com.smaato.sdk.richmedia.widget.RichMediaAdContentView p0);
        void onAdViolation(java.lang.String p0, java.lang.String p1);
        void onAdExpanded(com.smaato.sdk.richmedia.widget.RichMediaAdContentView p0);
        void onAdResized(com.smaato.sdk.richmedia.widget.RichMediaAdContentView p0);
    }
}
