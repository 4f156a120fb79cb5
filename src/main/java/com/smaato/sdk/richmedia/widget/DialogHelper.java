/*
 * Tears down an expanded ad in a fixed order. The MRAID presenter handles the close, the close
 * button stops being a friendly obstruction, and, when requested, the host callback is handed the
 * content view's main web view again.
 */
package com.smaato.sdk.richmedia.widget;

import android.app.Dialog;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

public final class DialogHelper {

    public Dialog dialog;

    public static void closeExpandedAd(@NonNull CloseParams closeParams, @NonNull ClosableView closableView) {
        ImageButton closeButton = closableView.getCloseButton();
        // Any CloseParams other than ExpandParams throws ClassCastException here.
        ExpandParams expandParams = (ExpandParams) closeParams;

        RichMediaAdContentView adContentView = expandParams.view;
        adContentView.mraidPresenter.handleClose();
        adContentView.richMediaViewCallback.removeFriendlyObstruction(closeButton);
        if (expandParams.shouldUpdateView) {
            adContentView.richMediaViewCallback.updateAdView(adContentView.webView);
        }
    }

}
