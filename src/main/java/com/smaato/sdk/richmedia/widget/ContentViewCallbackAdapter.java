/*
 * Forwards the web-view events of one RichMediaAdContentView to that view's richMediaViewCallback
 * and mraidPresenter. Errors, render-process loss, URL clicks and ad violations go to the
 * callback. MRAID URLs go to the presenter, and a finished load is reported to both.
 */
package com.smaato.sdk.richmedia.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ContentViewCallbackAdapter extends RichMediaWebViewCallbackAdapter {

    public final RichMediaAdContentView adContentView;

    public ContentViewCallbackAdapter(@NonNull RichMediaAdContentView adContentView) {
        this.adContentView = adContentView;
    }

    @Override
    public final void onError() {
        // The base adapter's onError runs first, and only then is the content view's callback
        // told.
        super.onError();
        adContentView.richMediaViewCallback.onWebViewError();
    }

    @Override
    public final void onRenderProcessGone() {
        adContentView.richMediaViewCallback.onRenderProcessGone(adContentView);
    }

    @Override
    public final void onUrlClicked(@NonNull String url) {
        adContentView.richMediaViewCallback.onUrlClicked(adContentView, url);
    }

    @Override
    public final void handleMraidUrl(@NonNull String url, boolean external) {
        adContentView.mraidPresenter.handleMraidUrl(url, external);
    }

    @Override
    public final void onWebViewLoaded() {
        // The host callback learns of the load before the MRAID presenter is told the HTML is
        // loaded.
        adContentView.richMediaViewCallback.onWebViewLoaded(adContentView);
        adContentView.mraidPresenter.onHtmlLoaded();
    }

    @Override
    public final void onAdViolation(@NonNull String first, @Nullable String second) {
        adContentView.richMediaViewCallback.onAdViolation(first, second);
    }
}
