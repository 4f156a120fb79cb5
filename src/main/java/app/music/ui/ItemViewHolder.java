package app.music.ui;

import android.content.Context;

import androidx.recyclerview.widget.ua20_2;

import app.model.Collection2;

import app.ui.binding.SongItemBinding;

import dispatch.ClickDispatcher;

import actions.AdCloseCallback;

public final class ItemViewHolder extends ua20_2 {

    public final SongItemBinding binding;
    public final Context context;
    public Collection2 item;

    public ItemViewHolder(SongItemBinding binding, AdCloseCallback listener, Context context) {
        super(binding.root);
        this.context = context;
        this.binding = binding;
        binding.root.setOnClickListener(new ClickDispatcher(this, listener, binding, 13));
    }
}
