/*
 * Dismiss listener that turns clicks back on for an AudioItemHolder's download icon, cast to
 * AppCompatImageView, when its dialog is dismissed.
 */
package app.adapter2;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatImageView;

public final class ImageDismissListener implements DialogInterface.OnDismissListener {
    public final int variant;
    public final AudioItemHolder holder;

    public ImageDismissListener(AudioItemHolder holder, int symbol) {
        this.variant = symbol;
        this.holder = holder;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Case 0 and the default branch run the same statement, so every variant re-enables the
        // icon the same way.
        switch (this.variant) {
            case 0:
                ((AppCompatImageView) holder.binding.downloadIcon).setClickable(true);
                break;
            default:
                ((AppCompatImageView) holder.binding.downloadIcon).setClickable(true);
                break;
        }
    }
}
