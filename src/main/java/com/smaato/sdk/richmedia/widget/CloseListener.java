/*
 * Closes an expanded ad when its ClosableView's close button is clicked, by passing the stored
 * parameters and view to DialogHelper.closeExpandedAd. The constructor takes ExpandParams only,
 * which matters because closeExpandedAd casts its CloseParams argument back to ExpandParams.
 */
package com.smaato.sdk.richmedia.widget;

import androidx.annotation.NonNull;

public final class CloseListener implements ClosableView.OnCloseClickListener {

    public final DialogHelper helper;
    public final CloseParams params;
    public final ClosableView closableView;

    public CloseListener(@NonNull DialogHelper helper,
                         @NonNull ExpandParams params,
                         @NonNull ClosableView closableView) {
        this.helper = helper;
        this.params = params;
        this.closableView = closableView;
    }

    @Override
    public final void onCloseClick() {
        DialogHelper.closeExpandedAd(params, closableView);
    }
}
