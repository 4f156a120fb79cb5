/*
 * Opens a song's menu dialog from a list row and blocks repeat taps while the dialog is showing.
 * perform turns off clicks on the row and its button, then picks one of two menus by selectMode.
 * It gives the dialog a DialogDismissListener of kind 0, which turns clicks back on when the
 * dialog closes.
 */
package app.music.ui;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.AppUtils;

import app.base.BaseListAdapter;

import callback.ClickAction;

import app.adapter.TaskCallback;

public final class ItemDialogLauncher extends ClickAction {
    public final Context context;
    public final SongViewHolder holder;
    /**
     * Comes from the adapter's hasFooter flag through SongViewHolder; true opens the track menu
     * and false opens the local menu.
     */
    public final boolean selectMode;

    public ItemDialogLauncher(SongViewHolder songViewHolder, boolean z, Context context2) {
        this.holder = songViewHolder;
        this.selectMode = z;
        this.context = context2;
    }

    @Override
    public final void perform() {
        SongViewHolder songViewHolder = this.holder;

        ((AppCompatImageView) songViewHolder.binding.భ).setClickable(false);
        songViewHolder.binding.ᇎ().setClickable(false);

        Dialog show2;
        if (this.selectMode) {
            show2 = AppUtils.showTrackMenuDialog(
                    this.context,
                    songViewHolder.song,
                    (BaseListAdapter) songViewHolder.getBindingAdapter(),
                    songViewHolder.getBindingAdapterPosition()
            );
        } else {
            show2 = AppUtils.showLocalMoreDialog(
                    this.context,
                    songViewHolder.song,
                    (BaseListAdapter) songViewHolder.getBindingAdapter(),
                    songViewHolder.getBindingAdapterPosition(),
                    true,
                    new TaskCallback(this, 16));
        }

        // Without this listener the row and its button would stay unclickable after the dialog
        // closes.
        show2.setOnDismissListener(new DialogDismissListener(this, 0));
    }
}
