/*
 * Dismiss listener that makes a RingtoneItemHolder's download icon, cast to AppCompatImageView,
 * clickable again when its dialog closes.
 */
package app.adapter2;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatImageView;

public final class ImageResetListener implements DialogInterface.OnDismissListener {
    public final int variant;
    public final RingtoneItemHolder holder;

    public ImageResetListener(RingtoneItemHolder holder, int emit) {
        this.variant = emit;
        this.holder = holder;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Whether the variant is 0 or any other value, the same setClickable(true) call runs, so
        // the stored int does not affect the result.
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
