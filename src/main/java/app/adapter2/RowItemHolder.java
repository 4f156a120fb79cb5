package app.adapter2;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.u102a_2;
import androidx.recyclerview.widget.ua20_2;

import java.io.Serializable;

import ads.AdCloseCallback;
import app.ui.binding.SimpleRowBinding;

/**
 * Row holder whose root is both the recycled item view and the single click target; code 22 goes
 * to u102a_2.
 */
public final class RowItemHolder extends ua20_2 implements Serializable {
    public final Context context;
    public final SimpleRowBinding holder;

    public RowItemHolder(SimpleRowBinding viewBinding, AdCloseCallback itemClickListener, Context context) {
        super(viewBinding.root);
        View root = viewBinding.root;
        this.holder = viewBinding;
        this.context = context;
        root.setOnClickListener(new u102a_2(22, this, itemClickListener));
    }
}
