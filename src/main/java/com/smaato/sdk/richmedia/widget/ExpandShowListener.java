/*
 * Completes an expand once its dialog is visible. The close button becomes a friendly obstruction,
 * the MRAID presenter learns the ad was expanded, and the host callback gets onAdExpanded. Because
 * this runs in onShow, these steps wait until the dialog is actually shown.
 */
package com.smaato.sdk.richmedia.widget;

import android.content.DialogInterface;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

public final class ExpandShowListener implements DialogInterface.OnShowListener {

    public final CloseParams params;
    public final ClosableView closableView;

    public ExpandShowListener(@NonNull ExpandParams params,
                              @NonNull ClosableView closableView) {
        this.params = params;
        this.closableView = closableView;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        ImageButton closeButton = closableView.getCloseButton();

        // Like closeExpandedAd, this cast relies on the constructor accepting ExpandParams only.
        ExpandParams expandParams = (ExpandParams) params;
        RichMediaAdContentView adContentView = expandParams.view;
        adContentView.richMediaViewCallback.registerFriendlyObstruction(closeButton);
        adContentView.mraidPresenter.onWasExpanded();
        adContentView.richMediaViewCallback.onAdExpanded(adContentView);
    }
}
