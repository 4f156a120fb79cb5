/*
 * Holds a ChannelSubAlbumCellBinding cell and only wires clicks: tapping the root calls a
 * RowClickListener with code 5, this holder and the item callback. It has no bind method, and it
 * keeps the binding and context in public fields.
 */
package app.adapter2;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.RowClickListener;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

import app.callback.AdCloseCallback;
import app.ui.binding.ChannelSubAlbumCellBinding;

public final class ViewItemHolder extends RecyclerView.ViewHolder implements Serializable {
    public final Context context;
    public final ChannelSubAlbumCellBinding holder;

    public ViewItemHolder(ChannelSubAlbumCellBinding viewBinding, AdCloseCallback itemClickListener, Context context) {
        super(viewBinding.rootView);
        View root = viewBinding.rootView;
        this.holder = viewBinding;
        this.context = context;
        // The root serves both as the item view passed to super and as the only click target set
        // up here.
        root.setOnClickListener(new RowClickListener(5, this, itemClickListener));
    }
}
