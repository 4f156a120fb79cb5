package app.adapter2;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.u102a_2;
import androidx.recyclerview.widget.ua20_2;

import java.io.Serializable;

import ads.AdCloseCallback;
import app.ui.binding.ChannelSubAlbumCellBinding;

/**
 * Only wires a click on the whole cell; cover, title and subtitle are reached through the public
 * holder field.
 */
public final class ViewItemHolder extends ua20_2 implements Serializable {
    public final Context context;
    public final ChannelSubAlbumCellBinding holder;

    public ViewItemHolder(ChannelSubAlbumCellBinding viewBinding, AdCloseCallback itemClickListener, Context context) {
        super(viewBinding.root);
        View root = viewBinding.root;
        this.holder = viewBinding;
        this.context = context;
        root.setOnClickListener(new u102a_2(5, this, itemClickListener));
    }
}
