/*
 * Holds the views of one song row and its current Collection2 item. A tap on the row goes to a
 * ClickDispatcher built with this holder, the callback and the binding.
 */
package app.music.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.AdCloseCallback;
import app.click.ClickDispatcher;
import app.model.Collection2;
import app.ui.binding.SongItemBinding;

public final class ItemViewHolder2 extends RecyclerView.ViewHolder {
    public final SongItemBinding binding;
    public Collection2 item;
    public final Context context;

    public ItemViewHolder2(SongItemBinding binding, AdCloseCallback callback, Context context) {
        super(binding.rootView);
        this.context = context;
        this.binding = binding;
        // The dispatcher gets this holder itself, so it can read whatever item is set when the tap
        // happens.
        binding.rootView.setOnClickListener(new ClickDispatcher(this, callback, binding, 14));
    }
}
