// Stand-in for the Smaato SDK's RichMediaWebViewCallbackAdapter: a rich media web view callback whose events do
// nothing unless a subclass overrides them.
package com.smaato.sdk.richmedia.widget;

public class RichMediaWebViewCallbackAdapter implements RichMediaWebView.Callback {
    public void onError() {
    }

    public void onRenderProcessGone() {
    }

    public void onUrlClicked(String url) {
    }

    public void handleMraidUrl(String url, boolean external) {
    }

    public void onWebViewLoaded() {
    }

    @Override
    public void onAdViolation(String violationType, String details) {
    }
}
