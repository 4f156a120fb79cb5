/*
 * Watches the load of a web view opened for an expand and decides, once loading finishes, whether
 * to expand. A violation reported during loading sets a flag that turns the later load into a
 * failed expand. Otherwise the content view expands into the given layout and the host callback
 * receives the two-part web view. Losing the render process also fails the expand.
 */
package com.smaato.sdk.richmedia.widget;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ExpandOnLoadCallback extends RichMediaWebViewCallbackAdapter {

    public final RichMediaAdContentView adContentView;

    public final FrameLayout layout;
    public final boolean expandAfterLoad;

    /**
     * False until onAdViolation runs, and nothing here resets it. A violation only blocks the
     * expand if it arrives before onWebViewLoaded.
     */
    public boolean violationReported;

    public ExpandOnLoadCallback(@NonNull RichMediaAdContentView adContentView,
                                @Nullable FrameLayout layout,
                                boolean expandAfterLoad) {
        this.adContentView = adContentView;
        this.layout = layout;
        this.expandAfterLoad = expandAfterLoad;
    }

    @Override
    public final void onWebViewLoaded() {
        if (violationReported) {
            adContentView.mraidPresenter.onFailedToExpand();
        } else {
            adContentView.performExpand(layout, expandAfterLoad);
            // Runs after performExpand, so the host is given twoPartWebView only once the expand
            // has been performed.
            adContentView.richMediaViewCallback.updateAdView(adContentView.twoPartWebView);
        }
    }

    @Override
    public final void onRenderProcessGone() {
        adContentView.mraidPresenter.onFailedToExpand();
    }

    @Override
    public final void onAdViolation(@NonNull String first, @Nullable String second) {
        violationReported = true;
        adContentView.richMediaViewCallback.onAdViolation(first, second);
    }
}
