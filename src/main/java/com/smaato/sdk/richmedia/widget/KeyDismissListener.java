/*
 * Closes an expanded ad when the back key is released while its dialog has focus, using the same
 * DialogHelper.closeExpandedAd path as the close button.
 */
package com.smaato.sdk.richmedia.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

public final class KeyDismissListener implements DialogInterface.OnKeyListener {

    public final DialogHelper helper;
    public final CloseParams closeParams;
    public final ClosableView closableView;

    public KeyDismissListener(@NonNull DialogHelper helper,
                              @NonNull ExpandParams closeParams,
                              @NonNull ClosableView closableView) {
        this.helper = helper;
        this.closeParams = closeParams;
        this.closableView = closableView;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Acting only on ACTION_UP makes one press close once, rather than on both the down and
        // the up event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            DialogHelper.closeExpandedAd(closeParams, closableView);
        }
        // Returning false leaves the key unconsumed, so the dialog's own key handling still runs
        // after the ad is closed.
        return false;
    }
}
