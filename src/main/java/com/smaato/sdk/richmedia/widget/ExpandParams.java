/*
 * Carries the content view being closed and whether closing should also hand its web view back to
 * the host through updateAdView.
 */
package com.smaato.sdk.richmedia.widget;

import androidx.annotation.NonNull;

public final class ExpandParams implements CloseParams {

    public final boolean shouldUpdateView;
    public final RichMediaAdContentView view;

    public ExpandParams(@NonNull RichMediaAdContentView view, boolean shouldUpdateView) {
        this.view = view;
        this.shouldUpdateView = shouldUpdateView;
    }
}
