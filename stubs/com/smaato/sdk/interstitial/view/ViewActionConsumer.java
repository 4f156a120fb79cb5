// Stand-in for a Smaato SDK callback lambda (interstitial view): kind 29 reports a JavaScript prompt dialog as an
// ad violation to a rich media web view's callback; other kinds hand their value on to nothing.
package com.smaato.sdk.interstitial.view;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;

public final class ViewActionConsumer implements Consumer<Object> {
    public final int kind;

    public ViewActionConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 29) {
            ((RichMediaWebView.Callback) value).onAdViolation("JS_PROMPT_DIALOG", "");
        }
    }
}
