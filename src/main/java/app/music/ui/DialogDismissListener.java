/*
 * Re-enables clicks on the view that opened a dialog, once that dialog is dismissed. The code that
 * shows the dialog first turns off its trigger, then attaches one of these with a kind number.
 * onDismiss casts the stored listener back to the type that kind implies and makes the matching
 * view clickable again. The kind and the target's real type must agree, or the cast throws
 * ClassCastException when the dialog closes.
 */
package app.music.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.RowBinding;

import app.musicmenu.ActionClickListener;
import app.musicmenu.DeleteConfirmListener;
import app.musicmenu.LocalDeleteListener;

import app.ui.binding.MusicMoreBinding;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Chooses the cast and the view used by onDismiss. Values 0 through 6 each have their own
     * case.
     */
    public final int kind;
    /**
     * The listener that showed the dialog; it is kept only to reach its binding or holder.
     */
    public final View.OnClickListener target;

    public DialogDismissListener(View.OnClickListener onClickListener, int kind) {
        this.kind = kind;
        this.target = onClickListener;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (kind) {

            // Kind 0 comes from ItemDialogLauncher, which turned off both of these views before
            // showing its menu, so both are restored.
            case 0:
                ItemDialogLauncher itemDialogLauncher = (ItemDialogLauncher) target;
                ((AppCompatImageView) itemDialogLauncher.holder.binding.భ).setClickable(true);
                itemDialogLauncher.holder.binding.ᇎ().setClickable(true);
                return;
            case 1:
                PlayControlFragment playControlFragment = (PlayControlFragment) target;
                playControlFragment.binding.moreButton.setClickable(true);
                return;
            case 2:
                ActionClickListener actionClickListener4 = (ActionClickListener) target;
                ((MusicMoreBinding) actionClickListener4.target).deleteLayout.setClickable(true);
                return;
            case 3:
                LocalDeleteListener localDeleteListener = (LocalDeleteListener) target;
                localDeleteListener.binding.deleteLayout.setClickable(true);
                return;
            case 4:
                ((LinearLayoutCompat) ((RowBinding) ((ActionClickListener) target).target).ੲ).setClickable(true);
                return;
            case 5:
                ((LinearLayoutCompat) ((DeleteConfirmListener) target).menuHolder.ဪ).setClickable(true);
                return;
            case 6:
                ActionClickListener actionClickListener5 = (ActionClickListener) target;
                ((MusicMoreBinding) actionClickListener5.target).deleteLayout.setClickable(true);
                return;
            // Covers every kind outside 0 to 6 and restores the rename row instead of a delete
            // row.
            default:
                ActionClickListener actionClickListener6 = (ActionClickListener) target;
                ((MusicMoreBinding) actionClickListener6.target).renameLayout.setClickable(true);
        }
    }
}
