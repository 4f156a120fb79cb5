/*
 * When its dialog is dismissed, makes the download layout in the host's holder clickable again.
 * Both branches run the same call, so variant does not change the result.
 */
package app.musicmenu;

import android.content.DialogInterface;

public final class ButtonResetOnDismissListener implements DialogInterface.OnDismissListener {
    public final int variant;
    /**
     * The holder is reached through host at dismiss time, not captured at construction.
     */
    public final MenuItemClickListener host;

    public ButtonResetOnDismissListener(MenuItemClickListener host, int n) {
        this.variant = n;
        this.host = host;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (variant) {
            case 0:
                this.host.holder.downloadLayout.setClickable(true);
                break;
            default:
                this.host.holder.downloadLayout.setClickable(true);
                break;
        }
    }
}
