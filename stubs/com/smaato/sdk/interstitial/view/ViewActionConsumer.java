// Stand-in for a Smaato SDK callback lambda (interstitial view), built as kind 29: reports a JavaScript prompt dialog
// as an ad violation to a rich media web view's callback.
package com.smaato.sdk.interstitial.view;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;

public final class ViewActionConsumer implements Consumer<Object> {
    public ViewActionConsumer(int kind) {
    }

    @Override
    public void accept(Object value) {
        ((RichMediaWebView.Callback) value).onAdViolation("JS_PROMPT_DIALOG", "");
    }
}
