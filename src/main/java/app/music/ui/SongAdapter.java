/*
 * Binds Content items to SongViewHolder rows in a list. mode sets how much empty space is left
 * below the last row. hasFooter is passed to every holder, where it decides which menu the row
 * opens. onCreateViewHolder ignores the view type and always builds the same row.
 */
package app.music.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.RowBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.base.BaseListAdapter;

import app.model.Content;

public final class SongAdapter extends BaseListAdapter {

    /**
     * 0 leaves a 28 dp gap under the last row, and any other value leaves 108 dp;
     * VerifyContentFragment passes 1.
     */
    public final int mode;
    /**
     * Not used when binding; it is handed to each holder as its menu-choice flag.
     */
    public final boolean hasFooter;

    public SongAdapter(Context context, boolean position, int mode) {
        super(context);
        this.mode = mode;
        this.hasFooter = position;
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        ViewGroup.MarginLayoutParams marginLayoutParams;
        switch (mode) {
            case 0:

                // Holders of any other type are skipped and left unbound.
                if (viewHolder == null || !(viewHolder instanceof SongViewHolder)) {
                    return;
                }

                marginLayoutParams = (ViewGroup.MarginLayoutParams) viewHolder.itemView.getLayoutParams();

                // The gap applies only when there are at least two items and this is the last
                // position; otherwise the margin is reset to 0. The reset matters because a
                // recycled row keeps the margin from its earlier position. Example: with 5 items
                // and a count of 5, position 4 gets 28 dp and positions 0 to 3 get 0.
                if (this.items.size() <= 1 || position != getItemCount() - 1) {
                    marginLayoutParams.bottomMargin = 0;
                    viewHolder.itemView.setLayoutParams(marginLayoutParams);
                } else {
                    marginLayoutParams.bottomMargin = com.bumptech.glide.AppHelpers.dpToPx(28.0f);
                    viewHolder.itemView.setLayoutParams(marginLayoutParams);
                }

                ((SongViewHolder) viewHolder).bind((Content) getItem(position));
                return;
            default:

                if (viewHolder == null || !(viewHolder instanceof SongViewHolder)) {
                    return;
                }

                marginLayoutParams = (ViewGroup.MarginLayoutParams) viewHolder.itemView.getLayoutParams();
                // Same rule as mode 0, but the last row gets 108 dp.
                if (this.items.size() <= 1 || position != getItemCount() - 1) {
                    marginLayoutParams.bottomMargin = 0;
                    viewHolder.itemView.setLayoutParams(marginLayoutParams);
                } else {
                    marginLayoutParams.bottomMargin = com.bumptech.glide.AppHelpers.dpToPx(108.0f);
                    viewHolder.itemView.setLayoutParams(marginLayoutParams);
                }

                ((SongViewHolder) viewHolder).bind((Content) getItem(position));
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        boolean z = this.hasFooter;
        final RowBinding songItemBinding = RowBinding.inflateSongRow(LayoutInflater.from(this.context), viewGroup);
        // Both cases return the same kind of holder, so mode does not affect row creation.
        switch (this.mode) {
            case 0:
            default:
                return new SongViewHolder(songItemBinding, this.listener, this.context, z);
        }
    }
}
