/*
 * Holds the binding, context and current item for one song row, and sends clicks on the whole row
 * to a ClickDispatcher built with this holder, the listener, the binding and action code 13.
 */
package app.music.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Collection2;

import app.ui.binding.SongItemBinding;

import app.click.ClickDispatcher;

import app.callback.AdCloseCallback;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final SongItemBinding binding;
    public final Context context;
    public Collection2 item;

    public ItemViewHolder(SongItemBinding binding, AdCloseCallback listener, Context context) {
        super(binding.rootView);
        this.context = context;
        this.binding = binding;
        binding.rootView.setOnClickListener(new ClickDispatcher(this, listener, binding, 13));
    }
}
