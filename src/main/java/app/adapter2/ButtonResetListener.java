/*
 * Dismiss listener that makes a SongDownloadHolder's download icon clickable again when the dialog
 * it is attached to closes.
 */
package app.adapter2;

import android.content.DialogInterface;

public final class ButtonResetListener implements DialogInterface.OnDismissListener {
    public final int variant;
    public final SongDownloadHolder holder;

    public ButtonResetListener(SongDownloadHolder songDownloadHolder, int code) {
        this.variant = code;
        this.holder = songDownloadHolder;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The 0 branch and every other variant both call setClickable(true), so the variant passed
        // in does not change the outcome.
        switch (this.variant) {
            case 0:
                holder.binding.downloadIcon.setClickable(true);
                break;
            default:
                holder.binding.downloadIcon.setClickable(true);
                break;
        }
    }
}
