/*
 * Forwards a click on a song row to the listener's onItemClick, with the row's adapter position at
 * the moment of the click.
 */
package app.music.ui;

import callback.ClickAction;

import app.callback.AdCloseCallback;

import androidx.appcompat.widget.RowBinding;

public final class ViewHolderClickAction extends ClickAction {
    public final SongViewHolder viewHolder;
    public final AdCloseCallback listener;
    public final RowBinding view;

    public ViewHolderClickAction(SongViewHolder viewHolder, AdCloseCallback listener, RowBinding view) {
        this.viewHolder = viewHolder;
        this.listener = listener;
        this.view = view;
    }

    @Override
    public final void perform() {
        // The position is read at click time rather than stored, so it stays correct after rows
        // above are inserted or removed. It is RecyclerView.NO_POSITION if the row is no longer
        // bound.
        this.listener.onItemClick(this.viewHolder.getBindingAdapterPosition());
    }
}
