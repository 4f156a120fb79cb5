/*
 * Receives an HTML string and forwards it, with the stored content view, web view and callback, to
 * RichMediaAdContentView. Type 0 treats it as ordinary HTML through onHtmlReady, and any other
 * type treats it as two-part HTML through onTwoPartHtmlReady.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.fi.Consumer;

public final class StringCallbackConsumer implements Consumer<String> {

    public final int eventType;
    public final RichMediaAdContentView view;
    public final RichMediaWebView webView;
    public final RichMediaAdContentView.Callback callback;

    public StringCallbackConsumer(final RichMediaAdContentView view, final RichMediaWebView webView,
                                  final RichMediaAdContentView.Callback callback, final int eventType) {
        this.eventType = eventType;
        this.view = view;
        this.webView = webView;
        this.callback = callback;
    }

    @Override
    public final void accept(final String value) {
        switch (eventType) {
            case 0: RichMediaAdContentView.onHtmlReady(view, webView, callback, value); break;
            default: RichMediaAdContentView.onTwoPartHtmlReady(view, webView, callback, value);
        }
    }
}
