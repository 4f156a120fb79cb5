package app.music.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AdCloseCallback;
import app.click.ClickDispatcher;
import app.model.Collection2;
import app.ui.binding.SongItemBinding;

public final class ItemViewHolder2 extends RecyclerView.ViewHolder {
    public final SongItemBinding binding;
    public Collection2 item;
    public final Context context;

    public ItemViewHolder2(SongItemBinding binding, AdCloseCallback callback, Context context) {
        super(binding.root);
        this.context = context;
        this.binding = binding;
        binding.root.setOnClickListener(new ClickDispatcher(this, callback, binding, 14));
    }
}
