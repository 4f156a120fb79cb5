/*
 * Dismiss listener that re-enables clicks on a MusicItemHolder's download icon when the dialog
 * closes; the icon is cast to AppCompatImageView before the call.
 */
package app.adapter2;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatImageView;

public final class IconDismissListener implements DialogInterface.OnDismissListener {
    public final int variant;
    public final MusicItemHolder holder;

    public IconDismissListener(MusicItemHolder holder, int menuFragment) {
        this.variant = menuFragment;
        this.holder = holder;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Both case 0 and the default branch make the icon clickable, so the stored variant has no
        // effect on the result.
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
