/*
 * Dismiss listener that makes a PlaylistItemHolder's download icon clickable again once its dialog
 * closes.
 */
package app.adapter2;

import android.content.DialogInterface;

public final class ClickableResetListener implements DialogInterface.OnDismissListener {
    public final int variant;
    public final PlaylistItemHolder holder;

    public ClickableResetListener(PlaylistItemHolder holder, int bukkit) {
        this.variant = bukkit;
        this.holder = holder;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Both branches call setClickable(true), so any variant value, 0 or not, gives the same
        // result.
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
