package app.adapter2;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.RowClickListener;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

import app.callback.AdCloseCallback;
import app.ui.binding.SimpleRowBinding;

/**
 * Row holder whose root is both the recycled item view and the single click target; code 22 goes
 * to RowClickListener.
 */
public final class RowItemHolder extends RecyclerView.ViewHolder implements Serializable {
    public final Context context;
    public final SimpleRowBinding holder;

    public RowItemHolder(SimpleRowBinding viewBinding, AdCloseCallback itemClickListener, Context context) {
        super(viewBinding.rootView);
        View root = viewBinding.rootView;
        this.holder = viewBinding;
        this.context = context;
        root.setOnClickListener(new RowClickListener(22, this, itemClickListener));
    }
}
