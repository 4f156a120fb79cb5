/*
 * Turns ResizeManager events for one RichMediaAdContentView into MRAID presenter and host callback
 * calls. A failure passes its reason to the presenter. A successful resize registers the close
 * button as a friendly obstruction before notifying the presenter and then the callback. A close
 * click hands closing to the presenter and then removes that obstruction.
 */
package com.smaato.sdk.richmedia.widget;

import android.widget.ImageButton;

import androidx.annotation.NonNull;

public final class ResizeListener implements ResizeManager.Listener {

    public final RichMediaAdContentView adContentView;

    public ResizeListener(@NonNull final RichMediaAdContentView adContentView) {
        this.adContentView = adContentView;
    }

    @Override
    public final void onResizeFailed(@NonNull final String reason) {
        adContentView.mraidPresenter.onFailedToResize(reason);
    }

    @Override
    public final void onResized(@NonNull final ImageButton closeButton) {
        adContentView.richMediaViewCallback.registerFriendlyObstruction(closeButton);
        adContentView.mraidPresenter.onWasResized();
        adContentView.richMediaViewCallback.onAdResized(adContentView);
    }

    @Override
    public final void onCloseClicked(@NonNull final ImageButton closeButton) {
        adContentView.mraidPresenter.handleClose();
        adContentView.richMediaViewCallback.removeFriendlyObstruction(closeButton);
    }
}
